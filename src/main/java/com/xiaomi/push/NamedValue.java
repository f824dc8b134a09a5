package com.xiaomi.push;

/**
 * Instances of this interface represent a single named value.
 */
public interface NamedValue {

    String getName();
    
    /**
     * May be null; NameValuePair accepts a null value.
     */
    String getValue();
}
