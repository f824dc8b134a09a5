/*
 * Enumerates STABLE and two unstable levels, FIR_UNSTABLE and IR_UNSTABLE, in that order.
 */
package app.ui;

public enum StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE,
}
