/*
 * Final class with no fields or methods, so it provides nothing to callers.
 */
package app.ui;

public final class UtilityHolder4 {
}
