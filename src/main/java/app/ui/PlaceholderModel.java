/*
 * Adds no members; it is BaseLayoutModel made final.
 */
package app.ui;

public final class PlaceholderModel extends BaseLayoutModel {
}
