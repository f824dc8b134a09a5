/*
 * Final, empty class with no fields or methods, closed to subclassing.
 */
package app.ui;

public final class Placeholder5 {
}
