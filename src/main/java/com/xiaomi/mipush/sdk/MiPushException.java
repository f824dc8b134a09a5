/*
 * Checked exception for push SDK errors, optionally carrying a message and cause.
 */
package com.xiaomi.mipush.sdk;

public class MiPushException extends Exception {
    public MiPushException () {
        super();
    }

    public MiPushException (String message, Throwable cause) {
        super(message, cause);
    }
}
