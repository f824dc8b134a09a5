/*
 * Immutable tree node holding one int; it hands itself to the visitor's int callback and prints as
 * its bracketed value.
 */
package app.ui;

public class IntValue extends Node {
  public final int value;

  public IntValue(int value) {
    this.value = value;
  }

  @Override
  public void accept(ConditionVisitor visitor) throws VisitException {
    visitor.visitIntValue(this);
  }

  public int getValue() {
    return value;
  }

  @Override
  public String toString() {
    // For example, a value of 7 prints as "[7]".
    return new StringBuffer()
        .append("[")  //$NON-NLS-1$
        .append(value)
        .append("]")  //$NON-NLS-1$
        .toString();
  }
}
