/*
 * Linearly blends two ARGB colors channel by channel. percent is clamped to 0..1, so 0 gives start
 * and 1 gives end.
 */
package com.obmerel.app.view.picker;

import android.graphics.Color;

public class ColorUtil {
    public static int computeGradientColor(int start, int end, float percent) {
        if (percent < 0) {
            percent = 0;
        }

        if (percent > 1) {
            percent = 1;
        }

        // 获得开始ARGB的分量值
        int startA = Color.alpha(start);
        int startR = Color.red(start);
        int startG = Color.green(start);
        int startB = Color.blue(start);

        // 获得结束ARGB的分量值
        int endA = Color.alpha(end);
        int endR = Color.red(end);
        int endG = Color.green(end);
        int endB = Color.blue(end);

        // 算出开始与结束ARGB值的差值
        int subA = endA - startA;
        int subR = endR - startR;
        int subG = endG - startG;
        int subB = endB - startB;

        // Each channel is rounded with Math.round. For example, opaque black to opaque white at
        // 0.5 gives 127.5 for each of R, G and B, which rounds to 128.
        int valueA = Math.round(startA + subA * percent);
        int valueR = Math.round(startR + subR * percent);
        int valueG = Math.round(startG + subG * percent);
        int valueB = Math.round(startB + subB * percent);
        return Color.argb(valueA, valueR, valueG, valueB);
    }
}
