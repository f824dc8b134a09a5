/*
 * Three-state result: leaking, not leaking, or unknown.
 */
package app.ui;

public enum LeakStatus {
    NOT_LEAKING,
    LEAKING,
    UNKNOWN;
}
