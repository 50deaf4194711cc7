/*
 * Implements the meeting-creation binding. Setters record a dirty bit under the object's lock and
 * request a rebind. executeBindings copies and clears the bits, then writes the start and end
 * dates and times and the meetingMember text into five TextViews, and attaches one click listener
 * to the start-time, end-time and quantity rows. The constructor maps the view tree into a 15-slot
 * array, passes the typed views to the superclass, keeps the root and the expression-only
 * TextViews privately, and calls invalidateAll so the first pass fills every view.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmerel.app.R;

public class ActivityMeetingCreateBindingImpl extends ActivityMeetingCreateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 14 hold views with ids but no expressions, and slots 0 to 8 hold the root and
        // the bound views. That gives the 15 entries the public constructor asks mapBindings for.
        sViewsWithIds.put(R.id.et_title, 9);
        sViewsWithIds.put(R.id.btn_switch_calendar, 10);
        sViewsWithIds.put(R.id.btn_switch_pwd, 11);
        sViewsWithIds.put(R.id.layout_password, 12);
        sViewsWithIds.put(R.id.et_password, 13);
        sViewsWithIds.put(R.id.btn_switch_volume, 14);
    }
    /**
     * The root and the five text targets are kept here rather than in the superclass's public
     * fields. Only executeBindings writes to them.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityMeetingCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot: etTitle comes from slot 9 as in the static map,
        // and layoutStartTime from slot 1. If a slot holds a view of another class, the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.layoutEndTime.setTag(null);
        this.layoutQuantity.setTag(null);
        this.layoutStartTime.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first binding pass can safely touch all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, which every mask in executeBindings contains, so each guarded
                // block runs on the next pass.
                mDirtyFlags = 0x80L;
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
        // Maps layout variable ids to setters; for example, id 17 goes to setStartDate. An
        // unlisted id returns false so the caller knows this layout lacks that variable.
        boolean variableSet = true;
        if (4 == variableId) {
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

    public void setEndDate(@Nullable String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x81, which guards the end-date TextView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setEndTime(@Nullable String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setStartDate(@Nullable String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setMeetingMember(@Nullable String MeetingMember) {
        this.mMeetingMember = MeetingMember;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x10 is in mask 0x90, which sets the listener on all three rows. Passing null
            // clears the listener on each of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMeetingTitle(@Nullable String MeetingTitle) {
        this.mMeetingTitle = MeetingTitle;
    }
    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass raises a bit for the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value written now has already set its
        // bit, so at worst it is applied again on the following pass.
        java.lang.String endDate = mEndDate;
        java.lang.String endTime = mEndTime;
        java.lang.String startDate = mStartDate;
        java.lang.String meetingMember = mMeetingMember;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String startTime = mStartTime;

        // 0x90 is the listener bit 0x10 plus the full-refresh bit 0x80.
        if ((dirtyFlags & 0x90L) != 0) {

            this.layoutEndTime.setOnClickListener(onClickListener);
            this.layoutQuantity.setOnClickListener(onClickListener);
            this.layoutStartTime.setOnClickListener(onClickListener);
        }
        // For example, after setStartDate and setStartTime the flags are 0x44: 0x44 & 0x84 = 0x4
        // and 0x44 & 0xc0 = 0x40, so only mboundView2 and mboundView3 change, while masks 0x90,
        // 0x81, 0x82 and 0x88 all give 0.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, startDate);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startTime);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, endDate);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, endTime);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Bit 0x8 from setMeetingMember, or the full-refresh bit, rewrites this text. A null
            // meetingMember is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, meetingMember);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endDate
        flag 1 (0x2L): endTime
        flag 2 (0x4L): startDate
        flag 3 (0x8L): meetingMember
        flag 4 (0x10L): onClickListener
        flag 6 (0x40L): startTime
        flag 7 (0x80L): null
    flag mapping end*/
}
