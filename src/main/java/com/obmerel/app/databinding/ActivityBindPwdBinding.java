/*
 * Gives typed access to the bound layout's three views and to the click listener variable, while a
 * concrete subclass implements setOnClickListener and the rebinding. The static inflate methods
 * inflate R.layout.activity_bind_pwd and bind it in one step, and bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component,
 * and the overloads that take a component are deprecated.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for activity_bind_pwd: the password field, its show/hide eye and the finish button.
 */
public abstract class ActivityBindPwdBinding extends ViewDataBinding {
  /**
   * final, so it is set once by the constructor and never replaced.
   */
  @NonNull
  public final ImageView btnEye;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final EditText etPwd;

  /**
   * Changed through setOnClickListener, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores the three views it is given, and the superclass records the component, the root view
   * and the local field count.
   */
  protected ActivityBindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEye, TextView btnFinish, EditText etPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEye = btnEye;
    this.btnFinish = btnFinish;
    this.etPwd = etPwd;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener stored in mOnClickListener, or null before any listener is set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityBindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bind_pwd under root, attaches it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityBindPwdBinding>inflateInternal(inflater, R.layout.activity_bind_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds binding.getRoot() wherever it is needed.
    return ViewDataBinding.<ActivityBindPwdBinding>inflateInternal(inflater, R.layout.activity_bind_pwd, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_bind_pwd layout.
   */
  public static ActivityBindPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for activity_bind_pwd is of this type.
    return (ActivityBindPwdBinding)bind(component, view, R.layout.activity_bind_pwd);
  }
}
