package app.ui;

/**
 * Has no members, state or behaviour.
 */
public final class EmptyPlaceholder {
}
