/*
 * Exposes the main layout's views as final fields and keeps three bindable values: a header image
 * string, a nickname string and a click listener. Each value has a public getter that returns the
 * stored field and an abstract setter left to a subclass, so how the values reach the views is
 * decided there. The factories pair up: the short inflate and bind forms pass DataBindingUtil's
 * default component to the deprecated forms, which call ViewDataBinding with the activity_main
 * layout.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Holds typed view fields and bindable values for the main layout: the header, the two meeting
 * actions and the refreshable meeting list.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A pull-to-refresh container from the SmartRefreshLayout library, which the layout places
     * around the meeting list.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvMeetingCreate;
    @NonNull
    public final android.widget.TextView tvMeetingJoin;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.ViewSwitcher viewSwitcher;
    /**
     * Read back unchanged by getHeaderImage; null until something assigns it.
     */
    @Bindable
    protected String mHeaderImage;
    @Bindable
    protected String mNickName;
    /**
     * One listener field for the whole layout, returned by getOnClickListener.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * The views arrive already found in the inflated tree; _localFieldCount is how many observable
     * fields the base class tracks.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView header
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvMeetingCreate
        , android.widget.TextView tvMeetingJoin
        , android.widget.TextView tvNickName
        , android.widget.ViewSwitcher viewSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvMeetingCreate = tvMeetingCreate;
        this.tvMeetingJoin = tvMeetingJoin;
        this.tvNickName = tvNickName;
        this.viewSwitcher = viewSwitcher;
    }
    /**
     * Abstract, so storing the name and applying it to a view is left to the subclass.
     */
    public abstract void setNickName(@Nullable String NickName);
    @Nullable
    public String getNickName() {
        return mNickName;
    }
    public abstract void setHeaderImage(@Nullable String HeaderImage);
    @Nullable
    public String getHeaderImage() {
        return mHeaderImage;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type rather than typed by an explicit
        // argument.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no container layout parameters and stays
        // unattached.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * view must be the root of an inflated activity_main layout.
     */
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
