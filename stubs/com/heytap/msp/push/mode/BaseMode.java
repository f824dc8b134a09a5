// Stand-in for OPPO's push message base type (com.heytap.msp.push, not served).
package com.heytap.msp.push.mode;

public abstract class BaseMode {
    public abstract int getType();
}
