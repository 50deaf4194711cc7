/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served: the served 2.x kernel (io.github.scwang90:refresh-layout-kernel) under the 1.x name.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The members the app calls (setOnRefreshListener, finishRefresh(boolean)) keep their 1.x names and
 * use in 2.x, so they are inherited as they are.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
