/*
 * Exposes the settings hub as typed fields for two rows, plus two bindable values: a click
 * listener and a version string. Callers inflate or bind activity_settings, then call
 * setOnClickListener and setVersion. The subclass stores each value, marks it dirty, and on the
 * next rebind puts the listener on both rows and the version into a text view. The getters return
 * the stored fields directly, so they reflect a set call before the views are updated.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to the settings hub: the general-settings and feedback rows share the click
 * listener, and the app version is shown as given.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutFeedback;
    @NonNull
    public final android.widget.LinearLayout layoutSettings;
    /**
     * layoutFeedback and layoutSettings share this listener, so a handler must tell them apart by
     * the view it receives.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * Written to the text view exactly as given, with no prefix or formatting.
     */
    @Bindable
    protected String mVersion;

    /**
     * Takes the two rows in feedback-then-settings order, and the subclass must match that order
     * when it reads its slots.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutFeedback
        , android.widget.LinearLayout layoutSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFeedback = layoutFeedback;
        this.layoutSettings = layoutSettings;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * The subclass marks the version bit dirty and requests a rebind; getVersion returns the new
     * string at once.
     */
    public abstract void setVersion(@Nullable String Version);
    @Nullable
    public String getVersion() {
        return mVersion;
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_settings layout.
     */
    public static ActivitySettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
