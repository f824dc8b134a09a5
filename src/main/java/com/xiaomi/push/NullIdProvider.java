/*
 * Reports no support and returns a null OAID on every call.
 */
package com.xiaomi.push;

class NullIdProvider implements IdProvider
{
    @Override
    public String getOaid()
    {
        return null;
    }

    @Override
    public boolean isSupported()
    {
        return false;
    }
}
