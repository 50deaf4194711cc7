/*
 * Pushes eight values into the meeting edit screen's views, using the same pattern as the detail
 * binding. Each setter stores its value, sets one bit and requests a rebind; executeBindings takes
 * and clears the bits and updates views whose bit or 0x100 is set. Four views are found by
 * resource id and only handed to the superclass, and no binding here ever writes to them. One
 * listener serves the end time, quantity and start time rows.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmerel.app.R;

public class ActivityMeetingEditBindingImpl extends ActivityMeetingEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four resource ids are mapped to slots 11 to 14, so mapBindings fills those slots from
        // views it finds by id. Slots 0 to 10 hold the views that carry bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_switch_calendar, 11);
        sViewsWithIds.put(R.id.btn_switch_pwd, 12);
        sViewsWithIds.put(R.id.layout_password, 13);
        sViewsWithIds.put(R.id.btn_switch_volume, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityMeetingEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: indexes 0 to 10 for bound views plus 11 to 14 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in this order: calendar, password and volume switches,
        // then etPassword from slot 8, etTitle from slot 1, the end time row from slot 5, the
        // password row from slot 13, the quantity row from slot 9 and the start time row from slot
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Tags are cleared only on views that carry bindings. Slots 11 to 14 are left as they are.
        this.etPassword.setTag(null);
        this.etTitle.setTag(null);
        this.layoutEndTime.setTag(null);
        this.layoutQuantity.setTag(null);
        this.layoutStartTime.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this one bit refreshes every
                // bound view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Shared names use the same ids as the detail binding, for example 12 for the title and 15
        // for the listener. Ids that only the detail binding knows, such as 9 or 19, return false
        // here.
        boolean variableSet = true;
        if (11 == variableId) {
            setMeetingPwd((String) variable);
        }
        else if (4 == variableId) {
            setEndDate((String) variable);
        }
        else if (5 == variableId) {
            setEndTime((String) variable);
        }
        else if (17 == variableId) {
            setStartDate((String) variable);
        }
        else if (8 == variableId) {
            setMeetingMember((String) variable);
        }
        else if (15 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setMeetingTitle((String) variable);
        }
        else if (18 == variableId) {
            setStartTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeetingPwd(@Nullable String MeetingPwd) {
        // Bit 0x1 is the only bit that feeds etPassword.
        this.mMeetingPwd = MeetingPwd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMeetingMember(@Nullable String MeetingMember) {
        this.mMeetingMember = MeetingMember;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMeetingTitle(@Nullable String MeetingTitle) {
        this.mMeetingTitle = MeetingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps bits set by setters during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingPwd = mMeetingPwd;
        java.lang.String endDate = mEndDate;
        java.lang.String endTime = mEndTime;
        java.lang.String startDate = mStartDate;
        java.lang.String meetingMember = mMeetingMember;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String meetingTitle = mMeetingTitle;
        java.lang.String startTime = mStartTime;
        // For example, after setMeetingPwd alone the flags are 0x1: 0x1 & 0x101 is nonzero, so
        // etPassword gets the stored text and replaces anything typed into it, while every other
        // mask gives 0.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, meetingPwd);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, meetingTitle);
        }
        // One listener is shared by three rows. After setOnClickListener the flags are 0x20, and
        // 0x20 & 0x120 is nonzero, so all three are updated together.
        if ((dirtyFlags & 0x120L) != 0) {
            this.layoutEndTime.setOnClickListener(onClickListener);
            this.layoutQuantity.setOnClickListener(onClickListener);
            this.layoutStartTime.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, meetingMember);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startDate);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, startTime);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, endDate);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, endTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meetingPwd
        flag 1 (0x2L): endDate
        flag 2 (0x4L): endTime
        flag 3 (0x8L): startDate
        flag 4 (0x10L): meetingMember
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): meetingTitle
        flag 7 (0x80L): startTime
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
