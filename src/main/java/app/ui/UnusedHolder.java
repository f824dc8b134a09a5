/*
 * Final class with no members; it holds no state or behaviour.
 */
package app.ui;

public final class UnusedHolder {
}
