/*
 * Empty final class: declares no fields, constructors or methods.
 */
package app.ui;

public final class UnusedMarkerA {
}
