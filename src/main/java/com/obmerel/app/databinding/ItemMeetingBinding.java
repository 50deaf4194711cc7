/*
 * Declares five nullable string values for the item_meeting layout, plus the inflate and bind
 * entry points. Each value has a getter here and an abstract setter that the implementation fills
 * in. Getters return the stored field at once, while the views only show a new value after the
 * next binding pass. The overloads without a component pass DataBindingUtil's default component,
 * and every path casts the library's result to this type.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Holds the bindable values of one meeting row: day, month label, title, time range and status.
 * The row has no views with ids, so no view fields are exposed.
 */
public abstract class ItemMeetingBinding extends ViewDataBinding {
    @Bindable
    protected String mDay;
    @Bindable
    protected String mMeetingContent;
    @Bindable
    protected String mMonth;
    @Bindable
    protected String mStatus;
    @Bindable
    protected String mTime;

    protected ItemMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value, mark its dirty bit and request a rebind; a null value is
     * kept as null.
     */
    public abstract void setTime(@Nullable String Time);
    @Nullable
    public String getTime() {
        return mTime;
    }
    public abstract void setDay(@Nullable String Day);
    @Nullable
    public String getDay() {
        return mDay;
    }
    public abstract void setMonth(@Nullable String Month);
    @Nullable
    public String getMonth() {
        return mMonth;
    }
    public abstract void setMeetingContent(@Nullable String MeetingContent);
    @Nullable
    public String getMeetingContent() {
        return mMeetingContent;
    }
    public abstract void setStatus(@Nullable String Status);
    @Nullable
    public String getStatus() {
        return mStatus;
    }
    @NonNull
    public static ItemMeetingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMeetingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether
        // the view is added to it.
        return (ItemMeetingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMeetingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMeetingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached; the caller adds the root view itself.
        return (ItemMeetingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting, null, false, component);
    }
    public static ItemMeetingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMeetingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a layout with a different binding type.
        return (ItemMeetingBinding)bind(component, view, R.layout.item_meeting);
    }
}
