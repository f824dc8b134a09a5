/*
 * Final class with no members; only its implicit constructor exists.
 */
package app.ui;

public final class Placeholder18 {
}
