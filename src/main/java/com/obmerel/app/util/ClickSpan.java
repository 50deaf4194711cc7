package com.obmerel.app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A tappable span in the given colour, without underline. The TextView needs LinkMovementMethod.
 */
public class ClickSpan extends ClickableSpan {

    private final int color;
    private final View.OnClickListener listener;

    public ClickSpan(@ColorInt int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
