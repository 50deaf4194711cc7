/*
 * Typed handle on the dialog_meeting_edit layout, exposing its three TextView rows and the single
 * listener they share. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.dialog_meeting_edit and cast the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A new listener reaches the rows only through the abstract
 * setter, whose subclass queues a rebind.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Holds the edit, cancel-meeting and close rows of the meeting menu and their shared click
 * listener.
 */
public abstract class DialogMeetingEditBinding extends ViewDataBinding {
    /**
     * Row fields are in name order; the subclass constructor maps them from its bindings array.
     */
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvMeetingCancel;
    @NonNull
    public final android.widget.TextView tvMeetingEdit;
    /**
     * Null until the setter runs; a null value is passed on to the rows as it is during the
     * rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected DialogMeetingEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvMeetingCancel
        , android.widget.TextView tvMeetingEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvMeetingCancel = tvMeetingCancel;
        this.tvMeetingEdit = tvMeetingEdit;
    }
    /**
     * Besides storing the value, the subclass raises a dirty flag, notifies observers of property
     * 15 and requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static DialogMeetingEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMeetingEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the new root to root only when attachToRoot is true.
        return (DialogMeetingEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_meeting_edit, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMeetingEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMeetingEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogMeetingEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_meeting_edit, null, false, component);
    }
    /**
     * view must be the root of an inflated dialog_meeting_edit layout; the overload below supplies
     * the default component.
     */
    public static DialogMeetingEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMeetingEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogMeetingEditBinding)bind(component, view, R.layout.dialog_meeting_edit);
    }
}
