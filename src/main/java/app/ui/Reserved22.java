/*
 * Empty final class with no members; it only provides a type name.
 */
package app.ui;

public final class Reserved22 {
}
