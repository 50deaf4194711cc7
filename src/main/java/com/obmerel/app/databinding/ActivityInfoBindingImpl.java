/*
 * Implements the profile page binding with a dirty-bit scheme. Each setter stores its value, ORs
 * in its own bit under the instance lock, raises a property change and requests a rebind;
 * executeBindings later takes and clears the bits in one locked step and updates only the views
 * whose inputs changed. Bit 0x1 covers the user, 0x2 the listener, and 0x4, set by invalidateAll,
 * forces both groups. The constructor maps 15 views from the root, clears their tags and calls
 * invalidateAll so the first pass fills everything.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmerel.app.R;

/**
 * Binds the user's avatar, name, phone, e-mail and WeChat state and one shared click listener onto
 * the profile page.
 */
public class ActivityInfoBindingImpl extends ActivityInfoBinding  {

    /**
     * Both stay null, so mapBindings gets no included-layout information and no id-to-slot table.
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
     * Text views without public fields: slots 3, 4, 6 and 9 receive the name, phone, email and
     * bound-state label in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 14 follow the bound views in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field's type; for example slot 14 becomes btnLogout and slot 1
     * layoutHeader. The local field count is 0 because no bound value is observed, which is why
     * onFieldChange always returns false.
     */
    private ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clearing each tag once the view is captured leaves the views without the markers
        // mapBindings used to find them.
        this.btnLogout.setTag(null);
        this.header.setTag(null);
        this.layoutAboutUs.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutFeedback.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutHelp.setTag(null);
        this.layoutPwd.setTag(null);
        this.layoutSettings.setTag(null);
        this.layoutWechat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root to this binding so a later bind(view) finds it. invalidateAll
        // comes last, after every field is set, because the pass it schedules reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2 bit, which loses nothing
                // because 0x4 already forces both view groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 15 are recognised; any other id returns false so the caller knows this
        // layout lacks that variable. A value of the wrong type throws ClassCastException at the
        // cast.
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
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 also
        // reads the new user.
        this.mUserResp = UserResp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the change for id 1 to registered property callbacks, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Mirrors setUserResp with bit 0x2 and property id 15.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask under the lock means a setter running during the pass sets
        // a fresh bit and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works from one snapshot.
        com.android.room.model.user.UserResp userResp = mUserResp;
        java.lang.String userRespName = null;
        java.lang.String userRespPhone = null;
        java.lang.String userRespHeadimgurl = null;
        java.lang.String userRespEmail = null;
        java.lang.String userRespNickname = null;
        boolean textUtilsIsEmptyUserRespNickname = false;
        java.lang.String textUtilsIsEmptyUserRespNicknameMboundView9AndroidStringInfoWechatUnboundMboundView9AndroidStringInfoWechatBound = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Any user change or full rebind recomputes every user-derived value. Example: dirtyFlags
        // 0x2, a listener change only, gives 0x2 & 0x5 = 0, so no getter is called.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null user leaves the values null, which clears the views.
                if (userResp != null) {
                    // read UserResp.name
                    userRespName = userResp.getName();
                    // read UserResp.phone
                    userRespPhone = userResp.getPhone();
                    // read UserResp.headimgurl
                    userRespHeadimgurl = userResp.getHeadimgurl();
                    // read UserResp.email
                    userRespEmail = userResp.getEmail();
                    // read UserResp.nickname
                    userRespNickname = userResp.getNickname();
                }
                // read TextUtils.isEmpty(UserResp.nickname): the WeChat nickname is there once WeChat is bound
                textUtilsIsEmptyUserRespNickname = android.text.TextUtils.isEmpty(userRespNickname);
                // read TextUtils.isEmpty(UserResp.nickname) ? @string/info_wechat_unbound : @string/info_wechat_bound
                textUtilsIsEmptyUserRespNicknameMboundView9AndroidStringInfoWechatUnboundMboundView9AndroidStringInfoWechatBound = ((textUtilsIsEmptyUserRespNickname) ? (mboundView9.getResources().getString(R.string.info_wechat_unbound)) : (mboundView9.getResources().getString(R.string.info_wechat_bound)));
        }
        // 0x6 is the listener bit 0x2 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // The rows and the log-out button all get the same listener, so the handler has to
            // tell them apart by the clicked view; a null listener is passed on to every one of
            // them.
            this.btnLogout.setOnClickListener(onClickListener);
            this.layoutAboutUs.setOnClickListener(onClickListener);
            this.layoutEmail.setOnClickListener(onClickListener);
            this.layoutFeedback.setOnClickListener(onClickListener);
            this.layoutHeader.setOnClickListener(onClickListener);
            this.layoutHelp.setOnClickListener(onClickListener);
            this.layoutPwd.setOnClickListener(onClickListener);
            this.layoutSettings.setOnClickListener(onClickListener);
            this.layoutWechat.setOnClickListener(onClickListener);
        }
        // 0x5 is the user bit 0x1 plus 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes item_placeholder_36 in both drawable positions; a null URL from a missing
            // user goes through the same call.
            com.obmerel.app.util.BindingAdapters.bindImageCircleUrl(this.header, userRespHeadimgurl, null, R.drawable.item_placeholder_36, R.drawable.item_placeholder_36, 0.0F, 0);
            // A null value clears the text; TextViewBindingAdapter.setText skips the update when
            // the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userRespName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userRespPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userRespEmail);
            // Example: a nickname of "" or null picks info_wechat_unbound, and any non-empty
            // nickname picks info_wechat_bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, textUtilsIsEmptyUserRespNicknameMboundView9AndroidStringInfoWechatUnboundMboundView9AndroidStringInfoWechatBound);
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
