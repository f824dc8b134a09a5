package app.ui;

/**
 * No members, and final, so it cannot be extended.
 */
public final class EmptyHolder {
}
