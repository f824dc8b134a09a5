/*
 * Empty public final class with no fields or methods, so it holds no state and has no behavior.
 */
package com.google.android.gms.common.api.internal;

public final class OoooOo0_2 {
}
