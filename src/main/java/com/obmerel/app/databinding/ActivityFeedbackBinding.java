/*
 * Declares the typed binding for the activity_feedback layout, with five view references fixed at
 * construction and one bindable click listener whose setter subclasses supply. The static inflate
 * and bind methods turn a layout inflater, or a root view that is already inflated, into an
 * instance. The shorter overloads fill in DataBindingUtil's default component and, where no parent
 * is given, pass a null parent with attachToRoot false.
 */
package com.obmerel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Gives typed access to the feedback form: question text with its length counter, the picture
 * row, the contact phone and the commit button, which takes the click listener.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCommit;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etQuestion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvQuestionLength;
    /**
     * Only the subclass's setter writes this field; getOnClickListener returns whatever was last
     * set, or null before any set.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the view arguments
     * are stored as given.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCommit
        , android.widget.EditText etPhone
        , android.widget.EditText etQuestion
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvQuestionLength
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etPhone = etPhone;
        this.etQuestion = etQuestion;
        this.recyclerView = recyclerView;
        this.tvQuestionLength = tvQuestionLength;
    }
    /**
     * Implementations store the listener, mark it dirty and schedule a rebind, so the view changes
     * on the next bindings pass rather than inside this call.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_feedback into root and returns the binding
        // made for it; the cast assumes that binding is of this type.
        return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller attaches the returned root view
        // itself.
        return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_feedback layout.
     */
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from activity_feedback.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
