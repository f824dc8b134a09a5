/*
 * Compile-time constants: a boolean switch that is off, and a log tag string.
 */
package app.ui;

public final class StickyHeaderConfig {

    public static final boolean ENABLED = false;

    public static final String TAG = "StickyHeader";
}
