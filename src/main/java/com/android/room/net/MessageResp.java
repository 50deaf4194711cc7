/*
 * Rewrites the server's message for known result codes after Gson has parsed a reply.
 */
package com.android.room.net;

import com.android.room.model.ResponseInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MessageResp {
    private static Gson gson = new GsonBuilder().create();

    public final static int CODE_101 = 101;
    public final static int CODE_105 = 105;
    public final static int CODE_110 = 110;
    public final static int CODE_125 = 125;
    public final static int CODE_126 = 126;
    public final static int CODE_128 = 128;

    /**
     * Does nothing for a null reply. Only code 128 is rewritten; the replies for every other code
     * keep the server's own message.
     */
    public static void resetResp(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return;
        }
        switch (responseInfo.getCode()) {
            case CODE_128:
                responseInfo.setMessage("手机号可能已被其他用户绑定");
                break;
        }
    }
}
