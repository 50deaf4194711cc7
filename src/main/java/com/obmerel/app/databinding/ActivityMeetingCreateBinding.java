/*
 * Declares the meeting-creation screen's binding: typed public references to its switches, edit
 * texts and layouts, bindable fields for dates, times, member text, title and a click listener,
 * and abstract setters that a subclass implements. The constructor stores views that were already
 * found, and the getters return whatever the last setter wrote. The static inflate and bind
 * methods resolve layout activity_meeting_create through ViewDataBinding and cast the result to
 * this type. Overloads that take no component fill in DataBindingUtil's default component.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

public abstract class ActivityMeetingCreateBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final afterwards, so callers can read switch state and
     * typed text straight from these fields.
     */
    @NonNull
    public final android.widget.Switch btnSwitchCalendar;
    @NonNull
    public final android.widget.Switch btnSwitchPwd;
    @NonNull
    public final android.widget.Switch btnSwitchVolume;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final android.widget.FrameLayout layoutEndTime;
    @NonNull
    public final android.widget.LinearLayout layoutPassword;
    @NonNull
    public final android.widget.FrameLayout layoutQuantity;
    @NonNull
    public final android.widget.FrameLayout layoutStartTime;
    /**
     * Written only by the subclass setters. The getters read them without locking and do not start
     * a rebind.
     */
    @Bindable
    protected String mEndDate;
    @Bindable
    protected String mEndTime;
    @Bindable
    protected String mMeetingMember;
    @Bindable
    protected String mMeetingTitle;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected String mStartDate;
    @Bindable
    protected String mStartTime;

    /**
     * The views arrive already cast from the subclass's slot array, and their order here must
     * match the order of its super call. _localFieldCount goes straight to ViewDataBinding, and
     * the shown subclass passes 0.
     */
    protected ActivityMeetingCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch btnSwitchCalendar
        , android.widget.Switch btnSwitchPwd
        , android.widget.Switch btnSwitchVolume
        , android.widget.EditText etPassword
        , android.widget.EditText etTitle
        , android.widget.FrameLayout layoutEndTime
        , android.widget.LinearLayout layoutPassword
        , android.widget.FrameLayout layoutQuantity
        , android.widget.FrameLayout layoutStartTime
    ) {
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
     * Implemented in ActivityMeetingCreateBindingImpl, which stores the value in mEndDate and
     * marks it for the next binding pass.
     */
    public abstract void setEndDate(@Nullable String EndDate);
    @Nullable
    public String getEndDate() {
        return mEndDate;
    }
    public abstract void setEndTime(@Nullable String EndTime);
    @Nullable
    public String getEndTime() {
        return mEndTime;
    }
    public abstract void setStartDate(@Nullable String StartDate);
    @Nullable
    public String getStartDate() {
        return mStartDate;
    }
    public abstract void setMeetingMember(@Nullable String MeetingMember);
    @Nullable
    public String getMeetingMember() {
        return mMeetingMember;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setMeetingTitle(@Nullable String MeetingTitle);
    @Nullable
    public String getMeetingTitle() {
        return mMeetingTitle;
    }
    public abstract void setStartTime(@Nullable String StartTime);
    @Nullable
    public String getStartTime() {
        return mStartTime;
    }
    @NonNull
    public static ActivityMeetingCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetingCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for this layout is of another
        // type.
        return (ActivityMeetingCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_create, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeetingCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetingCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the new views are not attached to any parent and get no
        // layout parameters from one.
        return (ActivityMeetingCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_create, null, false, component);
    }
    public static ActivityMeetingCreateBinding bind(@NonNull android.view.View view) {
        // Wraps a view tree of this layout that is already inflated, rather than inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeetingCreateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the given view came from.
        return (ActivityMeetingCreateBinding)bind(component, view, R.layout.activity_meeting_create);
    }
}
