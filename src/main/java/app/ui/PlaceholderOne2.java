/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package app.ui;

public final class PlaceholderOne2 {
}
