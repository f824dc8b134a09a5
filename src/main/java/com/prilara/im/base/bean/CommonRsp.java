/*
 * Holds the server's code, message and payload. code starts at -1, which Gson keeps when the code
 * key is absent because the no-argument constructor runs, so such an answer, or one built with the
 * message constructor, is never a success.
 */
package com.prilara.im.base.bean;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

/**
 * The kit's view of the app server's answer ({"code", "message", "result"}); code 0 is success.
 */
public class CommonRsp<T> extends BaseBean {
    private int code = -1;
    private String message;
    @SerializedName("result")
    public T model;

    public CommonRsp() {
    }

    public CommonRsp(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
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
