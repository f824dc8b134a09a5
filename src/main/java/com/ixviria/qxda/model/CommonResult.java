package com.ixviria.qxda.model;

import com.google.gson.annotations.SerializedName;

import app.ui.BaseModel;

/**
 * The app server's answer: code 0 is success, message tells why not, and the payload is in "result".
 */
public class CommonResult<T> extends BaseModel {
    public int code = -1;
    public String message;
    @SerializedName("result")
    public T model;

    public CommonResult() {
    }

    public CommonResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
