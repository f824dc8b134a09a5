package app.ui;

/**
 * Holds one static no-op method; no state, nothing to initialize.
 */
public final class Noop {

    /**
     * Does absolutely nothing.
     */

    public static void doNothing() {
    }
}
