package com.android.room.net;

public class BaseRequest<T> {

    public BaseRequest() {
    }

    public BaseRequest(String url) {
        this.requestNo = url;
    }

    public BaseRequest(String url, Object tag) {
        this.requestNo = url;
        this.tag = tag;
    }

    /**
     * Returns the raw type, so chaining after builder() drops the T parameter.
     */
    public BaseRequest builder(T params) {
        this.params = params;
        return this;
    }

    private T params;

    public String requestNo;

    public Object tag;

    public T getParams() {
        return params;
    }
}
