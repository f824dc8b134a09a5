/*
 * Pairs an integer type with a string key; equality and hashing use only the key, and the type is
 * ignored.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

class IdentityKey {
    int type;
    String key;

    public IdentityKey() {
        this.type = 0;
        this.key = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof IdentityKey) {
            IdentityKey compareObj = (IdentityKey) obj;

            // An empty or null key on the compared object never matches, even when this object's
            // key is the same.
            if (!TextUtils.isEmpty(compareObj.key) && compareObj.key.equals(this.key)) {
                return true;
            } else {
                return false;

            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key == null ? 0 : this.key.hashCode();
    }
}
