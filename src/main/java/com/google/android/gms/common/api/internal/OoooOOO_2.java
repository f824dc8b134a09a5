/*
 * Empty final class with no fields or methods; here it appears as a constructor parameter type of
 * OoooOOo_2.
 */
package com.google.android.gms.common.api.internal;

public final class OoooOOO_2 {
}
