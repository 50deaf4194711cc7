/*
 * Generic response envelope carrying a code, message, request number, optional tag and typed
 * payload. The code is tested three separate ways: isSuccessful for any value from 200 to 299,
 * isOk only for 101 and isLogOut only for 110. For example, code 101 gives isOk true but
 * isSuccessful false, while 200 gives the reverse.
 */
package com.android.room.model;

import androidx.annotation.Nullable;

public class ResponseInfo<T> {

    // 成功
    public static final int SUCCESS = 200;

    // 未登录
    public final static int LOGIN_OUT = 110;

    /**
     * Public and separate from code; none of the check methods read it.
     */
    public int status;

    public final static int OK = 101;

    /**
     * Equals the default code a ResponseInfo gets from the no-argument constructor.
     */
    public final static int ERROR = 0;

    private int code;

    /**
     * Starts as an empty string rather than null, so getRequestNo returns null only if
     * setRequestNo was given null.
     */
    private String requestNo = "";

    private String message;

    @Nullable
    private Object tag;

    @Nullable
    private T data;

    public ResponseInfo() {
    }

    public ResponseInfo(int code) {
        this.code = code;
    }

    /**
     * Range check on code: 200 passes, 300 and 101 fail.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == OK;
    }

    public boolean isLogOut() {
        return LOGIN_OUT == code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
