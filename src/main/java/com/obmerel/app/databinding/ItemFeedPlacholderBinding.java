/*
 * Builds instances for the item_feed_placholder layout, by inflating it or by wrapping a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component, and each path casts the library's result to this type.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for the "add picture" cell that ends the feedback picture row. It has no views with ids
 * and no variables.
 */
public abstract class ItemFeedPlacholderBinding extends ViewDataBinding {

    protected ItemFeedPlacholderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local field count is passed through unchanged; the implementation passes 0, as there
        // are no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemFeedPlacholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies the layout parameters and attachToRoot decides
        // whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedPlacholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFeedPlacholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_placholder, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFeedPlacholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedPlacholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller adds the root view to a container.
        return (ItemFeedPlacholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_placholder, null, false, component);
    }
    /**
     * The view must be the root of an inflated item_feed_placholder layout.
     */
    public static ItemFeedPlacholderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedPlacholderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view's binding belongs to another layout.
        return (ItemFeedPlacholderBinding)bind(component, view, R.layout.item_feed_placholder);
    }
}
