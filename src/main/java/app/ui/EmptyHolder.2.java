package app.ui;

/**
 * Declares no members beyond the implicit constructor.
 */
public final class EmptyHolder {
}
