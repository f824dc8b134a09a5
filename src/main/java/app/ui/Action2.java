/*
 * A single action with no arguments and no result, run through run().
 */
package app.ui;

public interface Action2 {
    void run();
}
