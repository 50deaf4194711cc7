/*
 * Carries the general settings screen's two bindable values, a click listener and a version
 * string, with no view fields because the layout gives no view an id. Callers inflate or bind
 * activity_settings_normal, then set both values; the subclass records each change and applies
 * them to the views on the next rebind. Each static factory without a component argument passes
 * the default component to the overload that takes one.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for the general settings screen: one version row that takes the click listener. No
 * view has an id.
 */
public abstract class ActivitySettingsNormalBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected String mVersion;

    /**
     * Only the base state is set up here; the subclass keeps its own references to the bound
     * views.
     */
    protected ActivitySettingsNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass marks this value dirty and requests a rebind, while the getter below reads the
     * field directly.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Stored as given; the subclass writes it to a text view without formatting.
     */
    public abstract void setVersion(@Nullable String Version);
    @Nullable
    public String getVersion() {
        return mVersion;
    }
    @NonNull
    public static ActivitySettingsNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingsNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_normal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingsNormalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view.
        return (ActivitySettingsNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_normal, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_settings_normal layout.
     */
    public static ActivitySettingsNormalBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingsNormalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivitySettingsNormalBinding)bind(component, view, R.layout.activity_settings_normal);
    }
}
