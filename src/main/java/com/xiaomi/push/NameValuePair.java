/*
 * Stores a fixed name and value pair and exposes it through the NamedValue getters.
 */
package com.xiaomi.push;

/**
 * A simple class encapsulating an attribute/value pair.
 */
public class NameValuePair implements NamedValue {
    
    private final String name;

    private final String value;

    public NameValuePair(final String name, final String value) {
        super();
        // Only the name is checked, so a null value is accepted and getValue returns it unchanged.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
