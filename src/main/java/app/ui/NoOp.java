/*
 * Holds one static method whose body is empty.
 */
package app.ui;

public final class NoOp {

  public static void ignore(){}

}
