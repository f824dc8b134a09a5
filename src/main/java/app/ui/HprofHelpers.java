/*
 * Declares an empty final class with no members.
 */
package app.ui;

public final class HprofHelpers  {

}
