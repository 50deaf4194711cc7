/*
 * Typed handle on the item_dialog_share layout: six TextView rows for the share options and close,
 * and one click listener they all use. The static inflate and bind overloads hand
 * R.layout.item_dialog_share to ViewDataBinding and cast the binding back. They use
 * DataBindingUtil.getDefaultComponent() when no component is given. The listener field is only
 * read here; the abstract setter is where a subclass stores it and schedules the rebind that
 * applies it.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Holds the share targets of the share sheet (SMS, e-mail, calendar, WeChat, copy) and its
 * close row, all sharing one click listener.
 */
public abstract class ItemDialogShareBinding extends ViewDataBinding {
    /**
     * The six rows are declared and passed to the constructor in name order, so a subclass must
     * pass its views in this same order.
     */
    @NonNull
    public final android.widget.TextView tvCalendar;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvSms;
    @NonNull
    public final android.widget.TextView tvWechat;
    /**
     * One listener serves all six rows, so any handler has to tell the rows apart itself, for
     * example by view id.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected ItemDialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCalendar
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCopy
        , android.widget.TextView tvEmail
        , android.widget.TextView tvSms
        , android.widget.TextView tvWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCalendar = tvCalendar;
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvEmail = tvEmail;
        this.tvSms = tvSms;
        this.tvWechat = tvWechat;
    }
    /**
     * Storing the value alone leaves the rows unchanged until a rebind sets it on them.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        // Null until a listener is set.
        return mOnClickListener;
    }
    @NonNull
    public static ItemDialogShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDialogShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_share, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDialogShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        return (ItemDialogShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_share, null, false, component);
    }
    /**
     * view must be the root of an inflated item_dialog_share layout.
     */
    public static ItemDialogShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDialogShareBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemDialogShareBinding)bind(component, view, R.layout.item_dialog_share);
    }
}
