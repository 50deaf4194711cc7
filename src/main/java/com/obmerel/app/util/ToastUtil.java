package com.obmerel.app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts; the "top" ones show near the top of the screen.
 */
public class ToastUtil {

    private static final int TOP_OFFSET = 120;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastTopError(Context context, String msg) {
        showTop(context, msg);
    }

    public static void showToastTopSuccess(Context context, String msg) {
        showTop(context, msg);
    }

    private static void showTop(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, TOP_OFFSET);
        toast.show();
    }
}
