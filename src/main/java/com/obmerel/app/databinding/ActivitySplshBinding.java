/*
 * Gives the splash screen a binding type that only inflates or binds activity_splsh; it has no
 * view fields and no variables. Each factory without a component argument forwards the default
 * component to the overload that takes one, and all of them end in ViewDataBinding.inflateInternal
 * or bind with the same layout id.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for activity_splsh. The splash layout has no ids and no variables.
 */
public abstract class ActivitySplshBinding extends ViewDataBinding {
  /**
   * Passes the local field count through unchanged, since there is nothing else to store.
   */
  protected ActivitySplshBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySplshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplshBinding>inflateInternal(inflater, R.layout.activity_splsh, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ActivitySplshBinding>inflateInternal(inflater, R.layout.activity_splsh, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_splsh layout.
   */
  public static ActivitySplshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplshBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplshBinding)bind(component, view, R.layout.activity_splsh);
  }
}
