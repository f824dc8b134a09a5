/*
 * Shared adapter giving Traversal the children of an ApiBase value through TreeWalker.
 */
package app.ui;

public class IterableAdapter implements Traversal.ChildrenFunction {

  public static final IterableAdapter INSTANCE = new IterableAdapter();

  @Override
  public Iterable toIterable(Object value) {
    return TreeWalker.childrenOf((ApiBase) value);
  }
}
