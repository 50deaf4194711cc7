/*
 * Wraps one PopupWindow tied to an Activity, set up once at construction and then shown through
 * guarded show methods that can dim the activity window. setWindowAlpha must be called before a
 * show call for the dim to apply. The dismiss listener installed in initPopup restores full
 * opacity however the popup closes.
 */
package com.obmerel.app.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.obmerel.app.R;

public class PopupBuilder {
    protected Activity activity;
    protected View rootView;
    protected PopupWindow popupWindow;
    /**
     * When true, showing sets the activity window alpha to 0.5 and dismissing sets it back to 1.0;
     * it is off by default.
     */
    protected boolean isWindowAlpha = false;

    public PopupBuilder(Activity activity, int animaStyle) {
        initPopup(activity, animaStyle);
    }

    public PopupBuilder(Activity activity) {
        this(activity, R.style.PopupWindowStyle);
    }

    private void initPopup(Activity activity, int animaStyle) {
        this.activity = activity;
        popupWindow = new PopupWindow(activity);
        // A transparent background, so only the content view's own drawing is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(animaStyle);
        // Every dismissal, whether through dismiss() or a touch outside the focusable window,
        // returns the activity to full opacity via setAlpha(false).
        popupWindow.setOnDismissListener(() -> setAlpha(false));
    }

    /**
     * A null rootView is ignored, which leaves any earlier content in place.
     */
    protected void setContentView(View rootView) {
        if (rootView != null) {
            popupWindow.setContentView(rootView);
        }
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public PopupBuilder setWindowAlpha(boolean isWindowAlpha) {
        this.isWindowAlpha = isWindowAlpha;
        return this;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(drawable);
        }
    }

    public void showAsDropDown(View anchor) {
        // The isShowing check turns a repeat call into a no-op instead of dimming or showing a
        // second time.
        if (popupWindow != null && !popupWindow.isShowing()) {
            setAlpha(true);
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            setAlpha(true);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        // Below KitKat this overload shows nothing and leaves the alpha unchanged.
        if (popupWindow != null && !popupWindow.isShowing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setAlpha(true);
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    public void showAtLocation(View anchor, int gravity, int xOff, int yOff) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            setAlpha(true);
            popupWindow.showAtLocation(anchor, gravity, xOff, yOff);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Changes only the alpha attribute: it reads the window's LayoutParams, edits alpha and writes
     * the same object back, so the other attributes keep their values.
     */
    private void setAlpha(boolean blackStyle) {
        if (isWindowAlpha) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = blackStyle ? 0.5f : 1.0f;
            activity.getWindow().setAttributes(params);
        }
    }
}
