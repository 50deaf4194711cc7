/*
 * Declares the typed binding for the meeting edit layout. It holds nine public views and eight
 * bindable values whose setters a subclass must supply, and its getters return whatever that
 * subclass last stored. Every static inflate and bind method goes through ViewDataBinding with
 * R.layout.activity_meeting_edit. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * The views are final and set once by the constructor. The bindable fields are protected so that
 * subclass setters can write them directly.
 */
public abstract class ActivityMeetingEditBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnSwitchCalendar;

  @NonNull
  public final Switch btnSwitchPwd;

  @NonNull
  public final Switch btnSwitchVolume;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout layoutEndTime;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final FrameLayout layoutQuantity;

  @NonNull
  public final FrameLayout layoutStartTime;

  /**
   * These fields change only through the abstract setters. Text the user types into a view does
   * not flow back into them from this class.
   */
  @Bindable
  protected String mMeetingTitle;

  @Bindable
  protected String mMeetingMember;

  @Bindable
  protected String mMeetingPwd;

  @Bindable
  protected String mStartTime;

  @Bindable
  protected String mStartDate;

  @Bindable
  protected String mEndTime;

  @Bindable
  protected String mEndDate;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The nine views must be passed in the
   * declared order, because each one is assigned by position.
   */
  protected ActivityMeetingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitchCalendar, Switch btnSwitchPwd, Switch btnSwitchVolume, EditText etPassword,
      EditText etTitle, FrameLayout layoutEndTime, LinearLayout layoutPassword,
      FrameLayout layoutQuantity, FrameLayout layoutStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchCalendar = btnSwitchCalendar;
    this.btnSwitchPwd = btnSwitchPwd;
    this.btnSwitchVolume = btnSwitchVolume;
    this.etPassword = etPassword;
    this.etTitle = etTitle;
    this.layoutEndTime = layoutEndTime;
    this.layoutPassword = layoutPassword;
    this.layoutQuantity = layoutQuantity;
    this.layoutStartTime = layoutStartTime;
  }

  /**
   * Each abstract setter must store into its matching field, since the getter below returns that
   * field unchanged.
   */
  public abstract void setMeetingTitle(@Nullable String meetingTitle);

  @Nullable
  public String getMeetingTitle() {
    return mMeetingTitle;
  }

  public abstract void setMeetingMember(@Nullable String meetingMember);

  @Nullable
  public String getMeetingMember() {
    return mMeetingMember;
  }

  public abstract void setMeetingPwd(@Nullable String meetingPwd);

  @Nullable
  public String getMeetingPwd() {
    return mMeetingPwd;
  }

  public abstract void setStartTime(@Nullable String startTime);

  @Nullable
  public String getStartTime() {
    return mStartTime;
  }

  public abstract void setStartDate(@Nullable String startDate);

  @Nullable
  public String getStartDate() {
    return mStartDate;
  }

  public abstract void setEndTime(@Nullable String endTime);

  @Nullable
  public String getEndTime() {
    return mEndTime;
  }

  public abstract void setEndDate(@Nullable String endDate);

  @Nullable
  public String getEndDate() {
    return mEndDate;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. A null root leaves it detached.
   */
  @NonNull
  public static ActivityMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through unchanged. Both inflate paths name the same layout resource, so
   * they build the same view tree.
   */
  @NonNull
  @Deprecated
  public static ActivityMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingEditBinding>inflateInternal(inflater, R.layout.activity_meeting_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingEditBinding>inflateInternal(inflater, R.layout.activity_meeting_edit, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout. The result is cast to this type, so a
   * view from another layout fails there.
   */
  public static ActivityMeetingEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingEditBinding)bind(component, view, R.layout.activity_meeting_edit);
  }
}
