/*
 * A final class with no state, only a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolderA2 {
    public EmptyHolderA2() {
    }
}
