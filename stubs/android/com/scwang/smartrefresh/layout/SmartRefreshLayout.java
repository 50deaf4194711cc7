/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served: the served 2.x kernel (io.github.scwang90:refresh-layout-kernel) under the 1.x name.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The members the app calls (setOnRefreshListener, finishRefresh(boolean)) keep their 1.x names and
 * use in 2.x, so they are inherited as they are.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    static {
        // 1.x brings a default header; the 2.x kernel has none unless a creator makes one, and
        // without a header a pull (or autoRefresh) never refreshes.
        setDefaultRefreshHeaderCreator((context, layout) -> new Header(context));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A plain header that draws nothing, in place of 1.x's default one. */
    private static class Header extends SimpleComponent implements RefreshHeader {
        Header(Context context) {
            super(context, null, 0);
        }
    }
}
