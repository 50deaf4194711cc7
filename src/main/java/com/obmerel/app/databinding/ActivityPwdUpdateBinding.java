/*
 * Gives typed access to the password field, the eye icon and the finish button of
 * activity_pwd_update, plus a bindable click listener. inflate builds the layout through
 * ViewDataBinding.inflateInternal and bind wraps an existing root; the short forms pass
 * DataBindingUtil's default component to the deprecated forms. The listener setter is left to the
 * subclass.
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
 * Binding for activity_pwd_update: the new password field, its show/hide eye and the finish
 * button.
 */
public abstract class ActivityPwdUpdateBinding extends ViewDataBinding {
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
   * Views come already located in the inflated tree; _localFieldCount sets how many observable
   * fields the base class watches.
   */
  protected ActivityPwdUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEye, TextView btnFinish, EditText etPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEye = btnEye;
    this.btnFinish = btnFinish;
    this.etPwd = etPwd;
  }

  /**
   * The subclass records the listener and schedules a rebind, so btnEye and btnFinish receive it
   * on the next binding pass.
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
   * With attachToRoot false, root only supplies layout parameters and the tree stays unattached.
   */
  @NonNull
  public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdUpdateBinding>inflateInternal(inflater, R.layout.activity_pwd_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdUpdateBinding>inflateInternal(inflater, R.layout.activity_pwd_update, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_pwd_update layout.
   */
  public static ActivityPwdUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the activity_pwd_update binding; the cast holds only when view is that
    // layout's root.
    return (ActivityPwdUpdateBinding)bind(component, view, R.layout.activity_pwd_update);
  }
}
