/*
 * Typed handle on the dialog_image_selector layout: three final TextView fields for the buttons,
 * plus the one listener those buttons share. The static inflate and bind overloads all resolve
 * R.layout.dialog_image_selector through ViewDataBinding and cast the result. Overloads with no
 * component use DataBindingUtil.getDefaultComponent(). The listener changes only through the
 * abstract setter, whose subclass stores it and schedules the rebind that hands it to the buttons.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to the picture-source sheet: camera, gallery and cancel, all sharing one
 * click listener.
 */
public abstract class DialogImageSelectorBinding extends ViewDataBinding {
    /**
     * Button fields are declared in name order, not in the order they sit in the layout.
     */
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnGallery;
    @NonNull
    public final android.widget.TextView btnTakePhoto;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected DialogImageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancel
        , android.widget.TextView btnGallery
        , android.widget.TextView btnTakePhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnGallery = btnGallery;
        this.btnTakePhoto = btnTakePhoto;
    }
    /**
     * DialogImageSelectorBindingImpl's version also flags the change and requests a rebind;
     * without that the buttons would keep the old listener.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        // Returns the last listener passed to the setter, or null if none has been set.
        return mOnClickListener;
    }
    @NonNull
    public static DialogImageSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImageSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogImageSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_selector, root, attachToRoot, component);
    }
    @NonNull
    public static DialogImageSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImageSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller decides where the returned root goes, for example
        // as a dialog's content view.
        return (DialogImageSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_selector, null, false, component);
    }
    /**
     * The view must be the root of an inflated dialog_image_selector layout.
     */
    public static DialogImageSelectorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogImageSelectorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogImageSelectorBinding)bind(component, view, R.layout.dialog_image_selector);
    }
}
