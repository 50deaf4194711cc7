package com.obmerel.app.view.ui.web;

import com.android.room.net.UrlPathType;

/**
 * The pages WebViewActivity shows, each with its title and its path on the server.
 */
public enum WebType {
    /**
     * 软件许可及服务协议
     */
    UserProtocol("软件许可及服务协议", "/page/protocol"),
    /**
     * 隐私政策
     */
    UserPrivacy("隐私政策", "/page/privacy"),
    /**
     * 关于我们
     */
    AboutUs("关于我们", "/page/about"),
    /**
     * 帮助
     */
    HELPER("帮助", "/page/help");

    private final String title;

    private final String path;

    WebType(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Built on each call, because UrlPathType.BaseUrl can be changed at runtime.
     */
    public String getUrl() {
        return UrlPathType.BaseUrl + path;
    }
}
