/*
 * Bean for a session that keeps status, token, device name, platform and expiry in private fields
 * behind plain getters and setters. Setters store values as given, and this class never compares
 * expired with the current time.
 */
package com.ixviria.qxda.model;

import app.ui.BaseModel;

public class PCSession extends BaseModel {
    private int status;
    private String token;             // 当次会话票据
    private String device_name;       // 设备名字
    private int platform;
    private long expired;             // 会话失效时间

    /**
     * An explicit no-argument constructor leaves status, platform and expired at zero, and token
     * and device_name null.
     */
    public PCSession() {

    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public long getExpired() {
        return expired;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
