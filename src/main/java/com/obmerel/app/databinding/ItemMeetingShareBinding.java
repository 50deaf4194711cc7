/*
 * Gives typed access to the item_meeting_share layout's two text views and keeps the click
 * listener meant for both. The listener getter returns the stored value at once, while the buttons
 * only receive it in the implementation's next binding pass. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component, and each path casts the library's
 * result to this type.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Holds the share and more buttons of the meeting-detail title bar and their shared click
 * listener.
 */
public abstract class ItemMeetingShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView more;
    @NonNull
    public final android.widget.TextView share;
    /**
     * Null until a listener is set; the implementation then hands the same instance to both views.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected ItemMeetingShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView more
        , android.widget.TextView share
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
        this.share = share;
    }
    /**
     * Implementations store the listener, mark it dirty and request a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ItemMeetingShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMeetingShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether
        // the view is added to it.
        return (ItemMeetingShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting_share, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMeetingShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMeetingShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached; the caller adds the root view itself.
        return (ItemMeetingShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting_share, null, false, component);
    }
    public static ItemMeetingShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMeetingShareBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view's binding is of another layout's type.
        return (ItemMeetingShareBinding)bind(component, view, R.layout.item_meeting_share);
    }
}
