/*
 * Immutable holder of four strings, a token and a version, with a validity check. The constructor
 * sets halfLength from primary's length, and isValid compares tertiary's length against it.
 */
package app.ui;

import android.text.TextUtils;

public class TokenPayload {
    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final String token;
    public final int version;
    /**
     * Stays 0 when primary is null. isValid then fails at the emptiness check before it reads this
     * value.
     */
    public int halfLength = 0;

    public TokenPayload(String primary, String secondary, String tertiary, String quaternary, String token, int version) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.token = token;
        this.version = version;
        if (primary != null) {
            halfLength = primary.length() / 2;
        }
    }

    public boolean isValid() {
        if (TextUtils.isEmpty(primary) ||
                TextUtils.isEmpty(secondary) ||
                TextUtils.isEmpty(tertiary) ||
                TextUtils.isEmpty(quaternary)) {
            return false;
        }
        // halfLength * 2 rounds primary's length down to an even number, so an odd length fails. A
        // primary of length 7 gives halfLength 3, so tertiary would need length 6 while also
        // equalling primary's 7. quaternary's length is not compared.
        if (primary.length() != secondary.length() ||
                secondary.length() != tertiary.length() ||
                tertiary.length() != halfLength * 2) {
            return false;
        }
        if (version < 0) {
            return false;
        }
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public String getToken() {
        return token;
    }

    public String getQuaternary() {
        return quaternary;
    }

    public int getVersion() {
        return version;
    }

    public int getHalfLength() {
        return halfLength;
    }
}
