/*
 * Declares an empty final class with no fields, methods or nested types.
 */
package app.ui;

public final class EmptyHolder7 {

}
