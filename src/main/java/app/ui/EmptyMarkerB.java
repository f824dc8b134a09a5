/*
 * Final class with no members; it carries no data and does nothing.
 */
package app.ui;

public final class EmptyMarkerB {
}
