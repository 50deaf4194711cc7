/*
 * Declares the binding for activity_info_auth, which has two bindable values, a phone string and a
 * click listener, and no public view fields. Subclasses implement the two setters, and the getters
 * return the stored fields directly. The inflate and bind methods create or find the binding for
 * that layout, with the non-deprecated overloads filling in DataBindingUtil's default component.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for activity_info_auth: shows the masked phone and sends a code on one button.
 */
public abstract class ActivityInfoAuthBinding extends ViewDataBinding {
  /**
   * Changed through setPhone, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected String mPhone;

  /**
   * Changed through setOnClickListener, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * No views are passed up, so the bound views of this layout stay private to the subclass.
   */
  protected ActivityInfoAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind, so the text on screen changes on the
   * next bindings pass.
   */
  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    // Returns the last value set, or null before any set; it does not read the view.
    return mPhone;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityInfoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument to inflateInternal takes the place of a cast on its result.
    return ViewDataBinding.<ActivityInfoAuthBinding>inflateInternal(inflater, R.layout.activity_info_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoAuthBinding>inflateInternal(inflater, R.layout.activity_info_auth, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_info_auth layout.
   */
  public static ActivityInfoAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a root view already inflated from activity_info_auth.
    return (ActivityInfoAuthBinding)bind(component, view, R.layout.activity_info_auth);
  }
}
