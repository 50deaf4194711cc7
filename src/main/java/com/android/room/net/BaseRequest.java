/*
 * Holds a request's typed parameters together with a requestNo and tag that identify it, and
 * builder sets the parameters and returns the same object so calls can be chained.
 */
package com.android.room.net;

public class BaseRequest<T> {

    public BaseRequest() {
    }

    public BaseRequest(String requestNo) {
        this.requestNo = requestNo;
    }

    public BaseRequest(String requestNo, Object tag) {
        this.requestNo = requestNo;
        this.tag = tag;
    }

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
