/*
 * Holds one static run() method that does nothing when called.
 */
package app.ui;

public final class Noop2 {

    public static void run() {
    }
}
