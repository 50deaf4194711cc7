/*
 * Gives typed access to the views of the activity_login_pwd layout and one bindable click
 * listener, plus static factories for a binding. inflate builds the layout through
 * ViewDataBinding.inflateInternal and bind wraps a root that already exists. The short forms
 * supply DataBindingUtil's default component and delegate to the deprecated forms that take it.
 * View fields are final and fixed at construction, while the listener's setter is left to the
 * subclass.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for activity_login_pwd: phone and password fields with their lines, and three
 * clickable views sharing one listener.
 */
public abstract class ActivityLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View etPhoneLine;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final View etPwdLine;

  @NonNull
  public final TextView tvRegister;

  /**
   * Changed through setOnClickListener, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the base class watches.
   */
  protected ActivityLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChange, TextView btnLogin, EditText etPhone, View etPhoneLine, EditText etPwd,
      View etPwdLine, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnLogin = btnLogin;
    this.etPhone = etPhone;
    this.etPhoneLine = etPhoneLine;
    this.etPwd = etPwd;
    this.etPwdLine = etPwdLine;
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass records the value and schedules a rebind; the views take the listener on the next
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Null until a listener has been stored.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated tree is not added
   * to it.
   */
  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters reach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login_pwd layout.
   */
  public static ActivityLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the activity_login_pwd binding; the cast holds only if view is that
    // layout's root.
    return (ActivityLoginPwdBinding)bind(component, view, R.layout.activity_login_pwd);
  }
}
