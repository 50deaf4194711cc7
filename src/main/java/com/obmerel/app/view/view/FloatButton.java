package com.obmerel.app.view.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Round "提问" button laid over an activity's decor view, at the right edge halfway down. The
 * activity is only weakly held, so a button kept in a static field does not keep the page alive.
 * A plain TextView, because the meeting page need not have an AppCompat theme.
 */
public class FloatButton extends TextView {

    private static final int SIZE_DP = 56;

    private WeakReference<Activity> activityRef;

    public FloatButton(Activity activity) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (SIZE_DP * density + 0.5f);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#3D7EFF"));
        setBackground(background);
        setText("提问");
        setTextColor(Color.WHITE);
        setTextSize(14);
        setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size,
                Gravity.END | Gravity.CENTER_VERTICAL);
        lp.rightMargin = (int) (16 * density + 0.5f);
        // The decor view is a FrameLayout; children added after the content stay on top of it.
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, lp);
    }

    /**
     * @return the activity the button was added to, or null once it is gone or the button destroyed
     */
    public Activity getAttachedActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * Takes the button off its page and drops the page and click listener.
     */
    public void onDestroy() {
        setOnClickListener(null);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        activityRef = null;
    }
}
