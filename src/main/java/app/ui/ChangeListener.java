package app.ui;

/**
 * Declares no members; it only renames Marker5's contract.
 */
public interface ChangeListener extends Marker5 {
}
