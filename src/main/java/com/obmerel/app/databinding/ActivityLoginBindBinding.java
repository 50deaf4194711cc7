/*
 * Holds typed references to the activity_login_bind layout: the phone and code inputs with their
 * line views, tvRegisterTips, and the btnCode and btnNext buttons, plus one bindable click
 * listener. Instances come from inflate or bind on R.layout.activity_login_bind. Only the subclass
 * implements setOnClickListener, and that is where the listener reaches the two buttons.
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
 * Binding for activity_login_bind: phone and SMS code fields, the terms text and two buttons
 * sharing one click listener.
 */
public abstract class ActivityLoginBindBinding extends ViewDataBinding {
  /**
   * Both buttons receive the listener on each rebind, so the handler has to tell them apart by
   * view.
   */
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnNext;

  /**
   * The inputs, line views and tvRegisterTips carry no expressions; they are exposed only so
   * callers can use them directly.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final View etCodeLine;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View etPhoneLine;

  @NonNull
  public final TextView tvRegisterTips;

  /**
   * Changed through setOnClickListener, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Passes the common arguments to ViewDataBinding and stores the seven views in the order the
   * subclass supplies them.
   */
  protected ActivityLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode, TextView btnNext, EditText etCode, View etCodeLine, EditText etPhone,
      View etPhoneLine, TextView tvRegisterTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etCodeLine = etCodeLine;
    this.etPhone = etPhone;
    this.etPhoneLine = etPhoneLine;
    this.tvRegisterTips = tvRegisterTips;
  }

  /**
   * The subclass stores the listener, sets its dirty bit and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast.
    return ViewDataBinding.<ActivityLoginBindBinding>inflateInternal(inflater, R.layout.activity_login_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityLoginBindBinding>inflateInternal(inflater, R.layout.activity_login_bind, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login_bind layout.
   */
  public static ActivityLoginBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated activity_login_bind root.
    return (ActivityLoginBindBinding)bind(component, view, R.layout.activity_login_bind);
  }
}
