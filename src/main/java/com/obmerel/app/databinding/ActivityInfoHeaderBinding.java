/*
 * Holds typed references to the avatar and name row of the activity_info_header layout, plus the
 * bindable click listener and UserResp. Instances come from inflate or bind against
 * R.layout.activity_info_header. The subclass implements the setters, which mark the value dirty
 * and schedule a rebind, while the getters here return the stored values.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to the avatar and name page: the avatar and the name row take the click
 * listener, and the user's avatar, name and phone are shown.
 */
public abstract class ActivityInfoHeaderBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from slots chosen by the subclass.
     */
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final android.widget.LinearLayout layoutNickname;
    /**
     * Listener last stored by setOnClickListener; the subclass attaches it to header and
     * layoutNickname.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * Nullable user whose avatar, name and phone are shown.
     */
    @Bindable
    protected com.android.room.model.user.UserResp mUserResp;

    /**
     * Passes the common arguments to ViewDataBinding and stores the two exposed views.
     */
    protected ActivityInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView header
        , android.widget.LinearLayout layoutNickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.layoutNickname = layoutNickname;
    }
    /**
     * The subclass stores the listener, sets its dirty bit and requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setUserResp(@Nullable com.android.room.model.user.UserResp UserResp);
    @Nullable
    public com.android.room.model.user.UserResp getUserResp() {
        return mUserResp;
    }
    @NonNull
    public static ActivityInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_info_header and casts the result, which holds because that layout maps
        // to this type.
        return (ActivityInfoHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_info_header, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInfoHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so no parent layout params apply.
        return (ActivityInfoHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_info_header, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_info_header layout.
     */
    public static ActivityInfoHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInfoHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for an already inflated activity_info_header root.
        return (ActivityInfoHeaderBinding)bind(component, view, R.layout.activity_info_header);
    }
}
