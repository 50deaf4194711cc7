/*
 * Typed access to the activity_bind_email layout: the email and code fields, their underline
 * views, the code and finish buttons, and a bindable click listener. The static inflate and bind
 * factories pass this layout id to ViewDataBinding and return the concrete subclass, which
 * implements setOnClickListener.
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

public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEmailCode;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final View etEmailCodeLine;

  @NonNull
  public final View etEmailLine;

  /**
   * Assigned only by the subclass's setOnClickListener; it stays null until that runs.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view references are final and set once, here, from views the subclass has already found.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmailCode, TextView btnFinish, EditText etEmail, EditText etEmailCode,
      View etEmailCodeLine, View etEmailLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailCode = btnEmailCode;
    this.btnFinish = btnFinish;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etEmailCodeLine = etEmailCodeLine;
    this.etEmailLine = etEmailLine;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * root and attachToRoot have the same meaning as in LayoutInflater.inflate. The default
   * component is used.
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_bind_email layout.
   */
  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
