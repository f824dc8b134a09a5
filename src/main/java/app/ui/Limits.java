/*
 * Keeps one deprecated constant, a default size of 512.
 */
package app.ui;

@Deprecated
public final class Limits {

  @Deprecated public static final int DEFAULT_SIZE = 512;
}
