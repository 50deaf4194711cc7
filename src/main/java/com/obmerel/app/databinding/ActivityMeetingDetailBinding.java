/*
 * Declares the meeting-detail screen's binding: two public view references, eleven bindable fields
 * (ten strings and one click listener) with getters, and abstract setters that a subclass
 * implements to push values into views. The constructor only stores the two views it is given and
 * passes the rest to ViewDataBinding. The inflate and bind methods resolve layout
 * activity_meeting_detail through ViewDataBinding and cast the result to this type, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

public abstract class ActivityMeetingDetailBinding extends ViewDataBinding {
    /**
     * Final fields set once in the constructor, so they point at the same view objects for the
     * life of the binding.
     */
    @NonNull
    public final android.widget.TextView btnEnter;
    @NonNull
    public final android.widget.FrameLayout layoutPhone;
    /**
     * Protected so the subclass setters can write them. Getters return the last value written and
     * start no rebind.
     */
    @Bindable
    protected String mDelayTime;
    @Bindable
    protected String mEndDate;
    @Bindable
    protected String mEndTime;
    @Bindable
    protected String mMeetingMember;
    @Bindable
    protected String mMeetingNo;
    @Bindable
    protected String mMeetingPhone;
    @Bindable
    protected String mMeetingTitle;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected String mStartDate;
    @Bindable
    protected String mStartTime;
    @Bindable
    protected String mStatus;

    /**
     * The two views must be passed in this order, btnEnter then layoutPhone, because they are
     * assigned by position. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityMeetingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnEnter
        , android.widget.FrameLayout layoutPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnter = btnEnter;
        this.layoutPhone = layoutPhone;
    }
    /**
     * Each abstract setter pairs with the getter beneath it and with the field of the same name.
     */
    public abstract void setDelayTime(@Nullable String DelayTime);
    @Nullable
    public String getDelayTime() {
        return mDelayTime;
    }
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
    public abstract void setMeetingMember(@Nullable String MeetingMember);
    @Nullable
    public String getMeetingMember() {
        return mMeetingMember;
    }
    public abstract void setMeetingNo(@Nullable String MeetingNo);
    @Nullable
    public String getMeetingNo() {
        return mMeetingNo;
    }
    public abstract void setMeetingPhone(@Nullable String MeetingPhone);
    @Nullable
    public String getMeetingPhone() {
        return mMeetingPhone;
    }
    public abstract void setMeetingTitle(@Nullable String MeetingTitle);
    @Nullable
    public String getMeetingTitle() {
        return mMeetingTitle;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setStartDate(@Nullable String StartDate);
    @Nullable
    public String getStartDate() {
        return mStartDate;
    }
    public abstract void setStartTime(@Nullable String StartTime);
    @Nullable
    public String getStartTime() {
        return mStartTime;
    }
    public abstract void setStatus(@Nullable String Status);
    @Nullable
    public String getStatus() {
        return mStatus;
    }
    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true, the new views are
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for this layout is of another
        // type.
        return (ActivityMeetingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the views come back detached and get no parent layout
        // parameters.
        return (ActivityMeetingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_detail, null, false, component);
    }
    public static ActivityMeetingDetailBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view tree of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeetingDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view was inflated from.
        return (ActivityMeetingDetailBinding)bind(component, view, R.layout.activity_meeting_detail);
    }
}
