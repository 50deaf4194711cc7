/*
 * Declares the binding for activity_info_auth_code, with two public views, the btnCode text view
 * and a VerifyCodeView, plus bindable phone and click-listener values whose setters subclasses
 * provide. The getters hand back the stored fields. The inflate overloads build the layout through
 * inflateInternal, and bind wraps a root that is already inflated; the shorter forms pass
 * DataBindingUtil's default component.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;
import com.obmerel.app.view.view.VerifyCodeView;

/**
 * Binding for activity_info_auth_code: the masked phone, the code boxes and the resend button.
 */
public abstract class ActivityInfoAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCode;

  /**
   * The code entry view is exposed for direct use, and no binding expression writes to it.
   */
  @NonNull
  public final VerifyCodeView codeLayout;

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
   * Both views arrive already cast by the subclass and are kept as final fields for the life of
   * the binding.
   */
  protected ActivityInfoAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode, VerifyCodeView codeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.codeLayout = codeLayout;
  }

  /**
   * Subclasses store the phone and schedule a rebind, so the text view updates on the next pass
   * rather than inside this call.
   */
  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityInfoAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument to inflateInternal gives the binding's type in place of a cast.
    return ViewDataBinding.<ActivityInfoAuthCodeBinding>inflateInternal(inflater, R.layout.activity_info_auth_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the root view.
    return ViewDataBinding.<ActivityInfoAuthCodeBinding>inflateInternal(inflater, R.layout.activity_info_auth_code, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_info_auth_code layout.
   */
  public static ActivityInfoAuthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInfoAuthCodeBinding)bind(component, view, R.layout.activity_info_auth_code);
  }
}
