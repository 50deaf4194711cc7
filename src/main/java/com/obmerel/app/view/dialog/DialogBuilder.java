/*
 * Wraps an Android Dialog, built with a theme for an Activity, behind a chainable API. Subclasses
 * inflate their layout through mInflater into rootView. A show variant then sets rootView as the
 * content, shows the dialog, and only after that sizes its window. The width is a fraction of the
 * screen's pixel width, the height is sometimes also set, and each variant applies its own
 * gravity. Exceptions inside show are caught and printed, so a failed show still returns this.
 */
package com.obmerel.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obmerel.app.R;

public class DialogBuilder {
    /**
     * Fractions of the screen width in pixels, meant to be passed as the width argument of show.
     */
    public static final double WIDTH_RATE_MINI = 0.5;
    public static final double WIDTH_RATE_SMALL = 0.95;
    public static final double WIDTH_RATE_SMALLER = 0.86;
    public static final double WIDTH_RATE_MAX = 1.0;
    /*
    参数
     */
    Activity mActivity;
    Dialog mDialog;
    LayoutInflater mInflater;
    /**
     * Set by subclasses before show; each show variant installs it as the dialog content only when
     * it is non-null.
     */
    View rootView;

    public DialogBuilder(Activity mActivity) {
        this(mActivity, R.style.AlertDialogStyle);
    }

    public DialogBuilder(Activity mActivity, int themeId) {
        this.mActivity = mActivity;
        this.mInflater = LayoutInflater.from(this.mActivity);
        this.mDialog = new Dialog(this.mActivity, themeId);
    }

    int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Converts dp to px and rounds to the nearest pixel. For example, at density 2.75, 10dp
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        if (null != this.mDialog) {
            this.mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        }
        return this;
    }

    public DialogBuilder setCancelable(boolean isCancelable) {
        if (null != this.mDialog) {
            this.mDialog.setCancelable(isCancelable);
        }
        return this;
    }

    public DialogBuilder show() {
        // By default the dialog is centred at 86% of the screen width, with its height set to wrap
        // content.
        return show(WIDTH_RATE_SMALLER, Gravity.CENTER);
    }

    public DialogBuilder show(int gravity) {
        // Full screen width at the given gravity.
        return show(WIDTH_RATE_MAX, gravity);
    }

    /**
     * This overload always centres the dialog, whatever gravity was used before.
     */
    public DialogBuilder show(double width) {
        try {
            if (null != rootView) {
                this.mDialog.setContentView(rootView);
            }
            // The window attributes are read and changed after show, so the size set below applies
            // to the window as shown.
            this.mDialog.show();
            Window window = this.mDialog.getWindow();
            if (null == window) {
                return this;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            int widthPx = this.mActivity.getResources().getDisplayMetrics().widthPixels;
            // The cast truncates. For example, 1080px * 0.86 = 928.8, which gives 928.
            int widthDialog = (int) (widthPx * width);
            // only the width is set here, the height stays as it is
            lp.width = widthDialog;
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public DialogBuilder show(double width, int gravity) {
        try {
            if (null != rootView) {
                this.mDialog.setContentView(rootView);
            }
            this.mDialog.show();
            Window window = this.mDialog.getWindow();
            if (null == window) {
                return this;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            int widthPx = this.mActivity.getResources().getDisplayMetrics().widthPixels;
            int widthDialog = (int) (widthPx * width);
            lp.width = widthDialog;
            // The height wraps the content, unlike the width-only overload, which leaves it
            // untouched.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public DialogBuilder show(double widthRate, double HeightRate, int gravity) {
        try {
            if (null != rootView) {
                this.mDialog.setContentView(rootView);
            }
            this.mDialog.show();
            Window window = this.mDialog.getWindow();
            if (null == window) {
                return this;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            DisplayMetrics displayMetrics = this.mActivity.getResources().getDisplayMetrics();
            int widthPx = displayMetrics.widthPixels;
            int widthDialog = (int) (widthPx * widthRate);
            lp.width = widthDialog;
            int HeightPx = displayMetrics.heightPixels;
            // For example, 2340px * 0.5 gives a window 1170px high.
            int HeightDialog = (int) (HeightPx * HeightRate);
            lp.height = HeightDialog;
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The window keeps the size given by its layout and theme; only the gravity is set.
     */
    public DialogBuilder showWithNoSize() {
        try {
            if (null != rootView) {
                this.mDialog.setContentView(rootView);
            }
            this.mDialog.show();
            Window window = this.mDialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * A null view is ignored. Any non-null rootView replaces this content again when show is
     * called.
     */
    public DialogBuilder setContentView(View view) {
        if (null != this.mDialog && null != view) {
            this.mDialog.setContentView(view);
        }
        return this;
    }

    public void dismiss() {
        // Dismisses only a dialog that is showing, so calling this twice does nothing the second
        // time.
        if (null != this.mDialog && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // The constructor always assigns mDialog, so it is read without a null check.
        return this.mDialog.isShowing();
    }
}
