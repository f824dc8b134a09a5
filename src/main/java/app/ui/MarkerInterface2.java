/*
 * Empty interface with no members; it only marks implementing types.
 */
package app.ui;

public interface MarkerInterface2 {
}
