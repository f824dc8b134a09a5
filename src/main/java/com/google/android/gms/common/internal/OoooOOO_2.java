package com.google.android.gms.common.internal;

/**
 * A {@link OoooOoo_2} that does nothing.
 */
final class OoooOOO_2 implements OoooOoo_2 {}
