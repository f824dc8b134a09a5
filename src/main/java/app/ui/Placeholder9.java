/*
 * A final class with no declared members; it cannot be subclassed.
 */
package app.ui;

public final class Placeholder9{}
