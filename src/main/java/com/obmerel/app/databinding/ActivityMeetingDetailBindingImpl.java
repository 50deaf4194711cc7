/*
 * Fills the meeting detail screen from ten strings and one click listener, which live in fields
 * this class inherits. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies observers and asks for a rebind. executeBindings later takes and clears all the
 * bits at once, then updates only the views whose own bit or the invalidate-all bit 0x800 is set.
 * The constructor finds thirteen view slots under the root and marks everything dirty, so the
 * first pass writes every view. The same listener is set on the enter button and on the phone row.
 */
package com.obmerel.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMeetingDetailBindingImpl extends ActivityMeetingDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no id lookups for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root into an array of 13 slots, indexes 0 to 12, which the private
     * constructor then unpacks by index.
     */
    public ActivityMeetingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange never reporting a change. Slots 12 and 9 go to the superclass's two public
        // views, and the rest are kept here as private fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            );
        // The tags are cleared on each bound view once it has been found. setRootTag then links
        // this binding to the root view.
        this.btnEnter.setTag(null);
        this.layoutPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests can touch all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x800 alone. That is still enough to refresh
                // every view, because every mask in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters write under, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each numeric id to the setter that passes that same id to notifyPropertyChanged. An
     * unknown id changes nothing and returns false. A value of the wrong type throws
     * ClassCastException, while null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setMeetingNo((String) variable);
        }
        else if (19 == variableId) {
            setStatus((String) variable);
        }
        else if (4 == variableId) {
            setEndDate((String) variable);
        }
        else if (10 == variableId) {
            setMeetingPhone((String) variable);
        }
        else if (5 == variableId) {
            setEndTime((String) variable);
        }
        else if (17 == variableId) {
            setStartDate((String) variable);
        }
        else if (3 == variableId) {
            setDelayTime((String) variable);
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

    /**
     * Every setter keeps the same order: store the field, set its bit, notify, then rebind. The
     * bit is set before requestRebind so the pass it schedules sees the change.
     */
    @Override
    public void setMeetingNo(@Nullable String MeetingNo) {
        this.mMeetingNo = MeetingNo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMeetingPhone(@Nullable String MeetingPhone) {
        this.mMeetingPhone = MeetingPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDelayTime(@Nullable String DelayTime) {
        this.mDelayTime = DelayTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMeetingMember(@Nullable String MeetingMember) {
        this.mMeetingMember = MeetingMember;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMeetingTitle(@Nullable String MeetingTitle) {
        this.mMeetingTitle = MeetingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Always false, so only the setters and invalidateAll can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views updated in this pass see the same
        // value.
        java.lang.String meetingNo = mMeetingNo;
        java.lang.String status = mStatus;
        java.lang.String endDate = mEndDate;
        java.lang.String meetingPhone = mMeetingPhone;
        java.lang.String endTime = mEndTime;
        java.lang.String startDate = mStartDate;
        java.lang.String delayTime = mDelayTime;
        java.lang.String meetingMember = mMeetingMember;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String meetingTitle = mMeetingTitle;
        java.lang.String startTime = mStartTime;
        // Each mask is the value's own bit plus 0x800. For example, after only setOnClickListener
        // the flags are 0x100: 0x100 & 0x900 is nonzero, so both click targets get the listener,
        // while 0x100 & 0x808 is 0, so the phone row is skipped.
        if ((dirtyFlags & 0x900L) != 0) {
            this.btnEnter.setOnClickListener(onClickListener);
            this.layoutPhone.setOnClickListener(onClickListener);
        }
        // After only setMeetingPhone the flags are 0x8: 0x8 & 0x808 = 0x8, so this block sets the
        // row's visibility and its text together, and no other mask matches.
        if ((dirtyFlags & 0x808L) != 0) {
            // the phone row is hidden when there is no number
            this.layoutPhone.setVisibility(TextUtils.isEmpty(meetingPhone) ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, meetingPhone);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, meetingTitle);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, meetingMember);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, startTime);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startDate);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, delayTime);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, status);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, endTime);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, endDate);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, meetingNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meetingNo
        flag 1 (0x2L): status
        flag 2 (0x4L): endDate
        flag 3 (0x8L): meetingPhone
        flag 4 (0x10L): endTime
        flag 5 (0x20L): startDate
        flag 6 (0x40L): delayTime
        flag 7 (0x80L): meetingMember
        flag 8 (0x100L): onClickListener
        flag 9 (0x200L): meetingTitle
        flag 10 (0x400L): startTime
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
