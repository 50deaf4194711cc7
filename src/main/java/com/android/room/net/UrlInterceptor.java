/*
 * Moves each request to a host chosen by its url_type header. The header's value is mapped to a
 * base URL in UrlPathType. The request's scheme, host and port are replaced with those of that
 * URL, while its path and query are kept. The header is removed first so that it is not sent on a
 * rerouted request.
 */
package com.android.room.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 动态Url修改
 */

public class UrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        HttpUrl httpUrl = oldRequest.url();
        Request.Builder builder = oldRequest.newBuilder();
        String type = oldRequest.header(UrlPathType.HeaderKey);

        HttpUrl change_url = null;

        // An absent or empty header skips the rerouting step entirely and leaves change_url null.
        if (type != null && type.length() > 0) {
            //判断有"url_type" 这样的Header开头的，才是需要额外动态修改的url的，否则使用默认的baseUrl
            builder.removeHeader(UrlPathType.HeaderKey);
            switch (type) {
                case UrlPathType.BASIC: //默认为主要服务的baseUrl
                    change_url = HttpUrl.parse(UrlPathType.BaseUrl);
                    break;
                case UrlPathType.WeChat: //微信接口的baseUrl
                    change_url = HttpUrl.parse(UrlPathType.WeChatUrl);
                    break;
                case UrlPathType.MAP_SEARCH:
                    change_url = HttpUrl.parse(UrlPathType.MapUrl);
                    break;
                // An unknown type leaves change_url null. The untouched oldRequest is then sent
                // below, so the header is sent with it.
                default:
                    break;
            }
        }

        // A base URL that HttpUrl.parse cannot read also gives null here, so the request goes to
        // the Retrofit base URL instead.
        if (change_url != null) {
            //判断的前提不为null
            HttpUrl newUrl = httpUrl.newBuilder()
                    .scheme(change_url.scheme())  //修改scheme
                    .host(change_url.host()).port(change_url.port()) //修改ip与端口号
                    .build();

            //修改请求的httpUrl
            Request request = builder.url(newUrl).build();
            return chain.proceed(request);
        } else {
            //不重新定位，就使用默认的接口Url
            Response response = chain.proceed(oldRequest);
            ResponseBody body = response.body();
            // Rebuilds the response around its existing body, which leaves the reply unchanged.
            return response.newBuilder().body(body).build();
        }

    }

}
