/*
 * Final class with no declared members, so it has only Java's implicit public no-argument
 * constructor.
 */
package app.ui;

public final class Empty {
}
