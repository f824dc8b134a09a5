package app.ui;

/**
 * Declares no members, and because it is final it cannot be subclassed.
 */
public final class PushConstants {
}
