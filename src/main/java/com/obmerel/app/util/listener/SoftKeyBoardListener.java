/*
 * Detects the soft keyboard by measuring the decor view's visible display frame on every global
 * layout and comparing it with the last recorded height. Jumps of more than 200 pixels are
 * reported as show or hide. setListener builds an instance, which registers its listener, and then
 * attaches the callback. The activity, root view and listener are static, so each new instance
 * overwrites them, and removeOnGlobalLayoutListener detaches only the latest listener.
 * hideKeyBoard and showKeyBoard are separate helpers built on InputMethodManager.
 */
package com.obmerel.app.util.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardListener {

    private static final String TAG = "SoftKeyBoardListener";

    private static View rootView;

    private static Activity activity;
    private static ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Returns the activity from the most recent construction, or null if none has happened yet.
     */
    public static Activity getActivity() {
        return activity;
    }

    /**
     * 0 means no baseline yet; the first layout pass records one.
     */
    private int rootViewVisibleHeight;//纪录根视图的显示高度

    public SoftKeyBoardListener(Activity activity) {
        SoftKeyBoardListener.activity = activity;

        //找到发生改变的根视图
        rootView = activity.getWindow().getDecorView();

        //监听布局变化
        listener = () -> {
            Rect rect = new Rect(); //获取可视部分
            rootView.getWindowVisibleDisplayFrame(rect);

            //获取屏幕的可视高度
            int visibleHeight = rect.height();

            // The first pass only stores the baseline (for example 1920) and reports nothing.
            if (rootViewVisibleHeight == 0) {
                this.rootViewVisibleHeight = visibleHeight;
                Log.e(TAG, String.format("visibleHeight : %s", visibleHeight));
                return;
            }

            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight); //软键盘显示：获取软键盘高度
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight); //软键盘隐藏：获取软键盘高度
                }
                rootViewVisibleHeight = visibleHeight;
            }

        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Forces a layout pass so the baseline is recorded without waiting for some other change.
        rootView.requestLayout();
        Log.e(TAG, "添加View测量监听");
    }

    public static void removeOnGlobalLayoutListener() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            Log.e(TAG, "移除View测量监听");
        }
    }

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    /**
     * Private, so a callback can only be attached through setListener.
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    public static void hideKeyBoard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // Flags 0 hides the keyboard even if it was shown explicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // The view normally needs focus for the keyboard to appear.
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
