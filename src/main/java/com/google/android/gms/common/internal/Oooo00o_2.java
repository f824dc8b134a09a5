package com.google.android.gms.common.internal;

/**
 * Declares no fields, constructors or methods.
 */
public final class Oooo00o_2 {
}
