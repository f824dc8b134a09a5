/*
 * A final class with no members; it declares no constants and cannot be subclassed.
 */
package app.ui;

public final class UiConstants {
}
