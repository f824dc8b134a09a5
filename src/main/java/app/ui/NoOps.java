/*
 * Holds a static run method that does nothing when called.
 */
package app.ui;

public final class NoOps {

    public static void run() {
    }
}
