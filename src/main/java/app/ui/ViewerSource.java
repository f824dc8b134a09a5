package app.ui;

/**
 * Declares a ChatEvent subtype with no members of its own.
 */
public interface ViewerSource extends ChatEvent {
}
