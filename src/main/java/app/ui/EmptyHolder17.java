package app.ui;

/**
 * Final class with no state and only a public no-argument constructor.
 */
public final class EmptyHolder17 {

    public EmptyHolder17() {
    }
}
