package app.ui;

/**
 * Declares no members; all behaviour comes from SequencesKt.
 */
public final class DefaultSettings extends SequencesKt {
}
