/*
 * Uses the same dirty-bit scheme as ActivityInfoBindingImpl on a smaller set of views. setUserResp
 * sets 0x1, setOnClickListener sets 0x2 and invalidateAll sets 0x4; executeBindings clears the
 * mask under the lock and refreshes only the affected views. Five slots are mapped from the root:
 * header and layoutNickname share the listener, and the avatar and two text views are filled from
 * the user.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmerel.app.R;

/**
 * Binds the user's avatar, name and phone and the click listener onto the avatar and name page.
 */
public class ActivityInfoHeaderBindingImpl extends ActivityInfoHeaderBinding  {

    /**
     * No includes and no id table, so only the five marked slots, 0 to 4, are filled.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 3 and 4 receive the name and the phone.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the avatar image and slot 2 the name row; the local field count of 0 means nothing
     * is observed.
     */
    private ActivityInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags are cleared once each view has been captured from its slot.
        this.header.setTag(null);
        this.layoutNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Runs only after all fields are set, because the scheduled pass reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 forces both view groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a wrong value type throws ClassCastException at the cast.
        if (1 == variableId) {
            setUserResp((com.android.room.model.user.UserResp) variable);
        }
        else if (15 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserResp(@Nullable com.android.room.model.user.UserResp UserResp) {
        // The field is written before the bit, so a pass that sees 0x1 reads the new user.
        this.mUserResp = UserResp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 1, then defers the view update to executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Same steps as setUserResp with bit 0x2 and id 15.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together keeps setter calls made during the pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give the pass one consistent snapshot of both variables.
        com.android.room.model.user.UserResp userResp = mUserResp;
        java.lang.String userRespName = null;
        java.lang.String userRespPhone = null;
        java.lang.String userRespHeadimgurl = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after setUserResp(null) the mask is 0x1, 0x1 & 0x5 is nonzero, and the three
        // locals stay null, so the avatar gets a null URL and both texts are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (userResp != null) {
                    // read UserResp.name
                    userRespName = userResp.getName();
                    // read UserResp.phone
                    userRespPhone = userResp.getPhone();
                    // read UserResp.headimgurl
                    userRespHeadimgurl = userResp.getHeadimgurl();
                }
        }
        // 0x6 catches listener changes and full rebinds; both clickable views always get the same
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setOnClickListener(onClickListener);
            this.layoutNickname.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses item_placeholder_36 in both drawable positions, including for a null URL.
            com.obmerel.app.util.BindingAdapters.bindImageCircleUrl(this.header, userRespHeadimgurl, null, R.drawable.item_placeholder_36, R.drawable.item_placeholder_36, 0.0F, 0);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userRespName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userRespPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserResp
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
