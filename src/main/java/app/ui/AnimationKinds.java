/*
 * Integer constants for three animation kinds; zero is the default kind.
 */
package app.ui;

public interface AnimationKinds {
  int KIND_DEFAULT = 0;

  int KIND_FIRST = 1;

  int KIND_SECOND = 2;
}
