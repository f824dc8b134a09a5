package com.google.android.gms.common.internal;

/**
 * Marker interface.
 */
public interface OoooOoo_2 {}
