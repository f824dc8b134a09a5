/*
 * Adds nothing to LongMath; it only gives that parent a final, separately named type.
 */
package app.ui;

public final class SupportFragmentStub extends LongMath {
}
