package com.obmerel.app.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's WebView, named in layouts; callers configure it through the platform API.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
