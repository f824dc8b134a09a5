package com.ixviria.qxda.model;

import app.ui.BaseModel;

/**
 * The app server's answer to a login: the IM user id and token, and for a mobile that the SMS login just
 * registered, register = true with a resetCode that lets the new user set a password without another SMS.
 * recentlyDeleted marks an account that asked to be deleted and is still in its grace period.
 */
public class LoginResult extends BaseModel {
    public String userId;
    public String token;
    public boolean register;
    public String resetCode;
    public boolean recentlyDeleted;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return register;
    }

    public String getResetCode() {
        return resetCode;
    }

    public boolean isRecentlyDeleted() {
        return recentlyDeleted;
    }
}
