/*
 * Shared singleton node that dispatches itself to a visitor and prints as empty text.
 */
package app.ui;

public class EmptyItem extends Node {
  public static final EmptyItem INSTANCE = new EmptyItem();

  @Override
  public void accept(ConditionVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public String toString() {
    return "";
  }
}
