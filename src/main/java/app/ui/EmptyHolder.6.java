package app.ui;

/**
 * Holds no fields or methods; it is used only as a type.
 */
public final class EmptyHolder {
}
