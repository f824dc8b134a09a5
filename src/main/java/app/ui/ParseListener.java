/*
 * Declares an interface that adds nothing to Text and inherits all its members.
 */
package app.ui;

public interface ParseListener extends Text {
}
