/*
 * Holds typed references to the views of the activity_info layout and the two bindable variables,
 * a click listener and a UserResp, that drive them. Callers get an instance through inflate or
 * bind, both of which resolve R.layout.activity_info through ViewDataBinding and cast the result.
 * The concrete subclass supplies both setters, so assigning either variable goes through it and
 * schedules a rebind. The getters return whatever those setters last stored.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to the profile page: the user block with avatar, name and phone, the rows
 * that all share one click listener, and the log-out button.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the slot the subclass picks out of its
     * mapped view array, so it is final; the NonNull annotation records that every slot is
     * expected to be present.
     */
    @NonNull
    public final android.widget.TextView btnLogout;
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final android.widget.LinearLayout layoutAboutUs;
    @NonNull
    public final android.widget.LinearLayout layoutEmail;
    @NonNull
    public final android.widget.LinearLayout layoutFeedback;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.LinearLayout layoutHelp;
    @NonNull
    public final android.widget.LinearLayout layoutPwd;
    @NonNull
    public final android.widget.LinearLayout layoutSettings;
    @NonNull
    public final android.widget.LinearLayout layoutWechat;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * User last stored by setUserResp, or null; the subclass reads it on each rebind to fill the
     * avatar and text views.
     */
    @Bindable
    protected com.android.room.model.user.UserResp mUserResp;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores each view;
     * which mapped view goes into which parameter is decided by the subclass.
     */
    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnLogout
        , android.widget.ImageView header
        , android.widget.LinearLayout layoutAboutUs
        , android.widget.LinearLayout layoutEmail
        , android.widget.LinearLayout layoutFeedback
        , android.widget.LinearLayout layoutHeader
        , android.widget.LinearLayout layoutHelp
        , android.widget.LinearLayout layoutPwd
        , android.widget.LinearLayout layoutSettings
        , android.widget.LinearLayout layoutWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.header = header;
        this.layoutAboutUs = layoutAboutUs;
        this.layoutEmail = layoutEmail;
        this.layoutFeedback = layoutFeedback;
        this.layoutHeader = layoutHeader;
        this.layoutHelp = layoutHelp;
        this.layoutPwd = layoutPwd;
        this.layoutSettings = layoutSettings;
        this.layoutWechat = layoutWechat;
    }
    /**
     * Abstract so the subclass can store the value and raise its own dirty bit before requesting a
     * rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Same contract as setOnClickListener: the subclass stores the user, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setUserResp(@Nullable com.android.room.model.user.UserResp UserResp);
    @Nullable
    public com.android.room.model.user.UserResp getUserResp() {
        return mUserResp;
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_info, attaching it to root only when attachToRoot is
        // true, and returns the binding for that layout; the cast holds because the layout maps to
        // this type.
        return (ActivityInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply to the
        // root.
        return (ActivityInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_info, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_info layout.
     */
    public static ActivityInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of layout activity_info.
        return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
    }
}
