/*
 * Traversal children lookup that casts each node to ExecutableDescriptor and delegates to
 * NodeUtils.
 */
package app.ui;

public class ChildrenProvider implements Traversal.ChildrenFunction {

    public static final ChildrenProvider INSTANCE = new ChildrenProvider();

    @Override
    public Iterable getChildren(Object node) {
        return NodeUtils.OooO0O0 ((ExecutableDescriptor)node);
    }
}
