package app.ui;

/**
 * Final class with no members; it holds no state and has no behaviour.
 */
public final class EmptyMarker {
}
