package com.github.chat.model;

import java.io.Serializable;

/**
 * A user's account status on the app server: 0 normal, 2 disabled, -1 removed.
 */
public class UserStatusInfo implements Serializable {
    public String userId;
    public int status;
}
