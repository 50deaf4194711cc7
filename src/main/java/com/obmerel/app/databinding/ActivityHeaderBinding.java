/*
 * Declares the binding for activity_header and holds typed references to its app bar and content
 * frame, set once in the constructor. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a root view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to the shared header layout: the app bar holding the toolbar, and the frame
 * that receives each screen's own content. The layout has no variables.
 */
public abstract class ActivityHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrameLayout;

    protected ActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.FrameLayout contentFrameLayout
    ) {
        // The count of observed fields goes to the base class before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentFrameLayout = contentFrameLayout;
    }
    @NonNull
    public static ActivityHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_header into root, attaching it only when attachToRoot is
        // true, and casts the binding the library creates for it.
        return (ActivityHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_header, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller places the returned root.
        return (ActivityHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_header, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_header layout.
     */
    public static ActivityHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from activity_header.
        return (ActivityHeaderBinding)bind(component, view, R.layout.activity_header);
    }
}
