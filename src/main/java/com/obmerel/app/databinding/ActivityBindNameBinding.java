/*
 * Typed access to the activity_bind_name layout: a nickname field, a finish button and a bindable
 * click listener. The static inflate and bind factories pass this layout id to ViewDataBinding and
 * return the concrete subclass, which implements setOnClickListener.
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

public abstract class ActivityBindNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final EditText etNickname;

  /**
   * Assigned only by the subclass's setOnClickListener; it stays null until that runs.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Both view references are final and set once, from views the subclass has already found.
   */
  protected ActivityBindNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFinish, EditText etNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.etNickname = etNickname;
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
  public static ActivityBindNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityBindNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindNameBinding>inflateInternal(inflater, R.layout.activity_bind_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindNameBinding>inflateInternal(inflater, R.layout.activity_bind_name, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_bind_name layout.
   */
  public static ActivityBindNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindNameBinding)bind(component, view, R.layout.activity_bind_name);
  }
}
