/*
 * Builds instances for the item_feed_img layout, either by inflating it or by wrapping a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component, and every path casts the library's result to this type.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to one feedback picture cell. The adapter loads the picture into image
 * itself; the layout has no variables.
 */
public abstract class ItemFeedImgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected ItemFeedImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    @NonNull
    public static ItemFeedImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies the layout parameters and attachToRoot decides
        // whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFeedImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_img, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFeedImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // container itself.
        return (ItemFeedImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_img, null, false, component);
    }
    /**
     * The view must be the root of an inflated item_feed_img layout.
     */
    public static ItemFeedImgBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedImgBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a layout whose binding is not of this type.
        return (ItemFeedImgBinding)bind(component, view, R.layout.item_feed_img);
    }
}
