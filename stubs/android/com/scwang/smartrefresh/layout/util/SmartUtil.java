/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.util.SmartUtil, which is not
 * served: hands on to the served 2.x kernel's SmartUtil.
 */
package com.scwang.smartrefresh.layout.util;

public class SmartUtil {

    public static int dp2px(float dpValue) {
        return com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(dpValue);
    }
}
