/*
 * Exposes the question screen's layout as typed fields plus one bindable click listener, and
 * creates instances by inflating or binding activity_question. Callers get an instance from
 * inflate or bind, then call setOnClickListener; the subclass stores the listener in
 * mOnClickListener and later applies it to the three header containers. Every static factory ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id, and the overloads without a
 * component argument pass the default component.
 */
package com.obmerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.R;

/**
 * Binding for activity_question: the bottom sheet, its three header buttons and the WebView.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final FrameLayout downContainer;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final LinearLayout layoutBehavior;

  @NonNull
  public final WebView webView;

  /**
   * Changed through setOnClickListener, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores the views that the subclass has already located in its slot array; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeContainer, FrameLayout downContainer, FrameLayout homeContainer,
      LinearLayout layoutBehavior, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.downContainer = downContainer;
    this.homeContainer = homeContainer;
    this.layoutBehavior = layoutBehavior;
    this.webView = webView;
  }

  /**
   * The subclass implements this, so getOnClickListener below returns the new value at once, even
   * before the views have been rebound.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_question layout.
   */
  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
