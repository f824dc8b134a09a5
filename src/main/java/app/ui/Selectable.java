/*
 * Marker interface that adds no members to ChangeListener.
 */
package app.ui;

public interface Selectable extends ChangeListener {
}
