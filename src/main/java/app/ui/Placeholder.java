/*
 * Declares an empty final class that carries no state or behavior.
 */
package app.ui;

public final class Placeholder {
}
