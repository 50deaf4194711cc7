/*
 * Holds the url_type header name, its values and the base URL each value maps to in
 * UrlInterceptor.
 */
package com.android.room.net;

/**
 * 请求Url地址
 */

public class UrlPathType {

    public static final String HeaderKey = "url_type";

    /**
     * Not final, so it can be reassigned at run time. UrlInterceptor parses it on every request,
     * so a change applies from the next call.
     */
    public static String BaseUrl = "https://www.meeting-server.example";

    /**
     * basic interface path
     */
    public static final String PATH = "";
    public static final String BASIC = "basic";
    public static final String HEADER_BASIC = UrlPathType.HeaderKey + ":" + UrlPathType.BASIC;

    public static final String MapUrl = "https://restapi.amap.com";
    public static final String MAP_SEARCH = "mapSearch";


    public static final String WeChat = "weChat";
    /**
     * Not final, like BaseUrl, so the WeChat host can also be replaced at run time.
     */
    public static String WeChatUrl = "https://api.weixin.qq.com";
    //微信登录
    public static final String HEADER_WE_CHAT = UrlPathType.HeaderKey + ":" + UrlPathType.WeChat;
}
