package app.ui;

/**
 * A callback without arguments.
 */
public interface Action {

    /**
     * Takes no arguments and returns nothing. Callers supply the side effect.
     */
    void run2() ;
}
