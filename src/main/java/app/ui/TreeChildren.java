/*
 * Supplies a traversal with an element's children by delegating to TreeWalker.childrenOf.
 */
package app.ui;

public class TreeChildren implements Traversal.ChildrenFunction {
  public final TreeWalker walker;

  public TreeChildren(TreeWalker walker) {
    this.walker = walker;
  }

  @Override
  public Iterable children(Object element) {
      // An element that is not an Element2 throws ClassCastException.
      return TreeWalker.childrenOf(walker, (Element2) element);
  }
}
