/*
 * Declares the typed binding for the meeting join layout. It holds six public views (two text
 * buttons, two switches and two text fields) and two bindable values, a member string and a click
 * listener, whose setters are left abstract. Its inflate and bind helpers all target
 * R.layout.activity_meeting_join, and the overloads without a component argument use the default
 * component.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

public abstract class ActivityMeetingJoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBackLogin;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final Switch btnSwitchAudio;

  @NonNull
  public final Switch btnSwitchCamera;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  /**
   * Only a subclass setter writes these fields, and the getters return them unchanged.
   */
  @Bindable
  protected String mMeetingMember;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The six views must arrive in the declared order, because each one is assigned by position.
   */
  protected ActivityMeetingJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBackLogin, TextView btnEnter, Switch btnSwitchAudio, Switch btnSwitchCamera,
      EditText etName, EditText etNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackLogin = btnBackLogin;
    this.btnEnter = btnEnter;
    this.btnSwitchAudio = btnSwitchAudio;
    this.btnSwitchCamera = btnSwitchCamera;
    this.etName = etName;
    this.etNo = etNo;
  }

  public abstract void setMeetingMember(@Nullable String meetingMember);

  @Nullable
  public String getMeetingMember() {
    return mMeetingMember;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. The component is passed through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingJoinBinding>inflateInternal(inflater, R.layout.activity_meeting_join, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingJoinBinding>inflateInternal(inflater, R.layout.activity_meeting_join, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static ActivityMeetingJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingJoinBinding)bind(component, view, R.layout.activity_meeting_join);
  }
}
