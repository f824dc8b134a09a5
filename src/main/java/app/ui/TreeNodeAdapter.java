/*
 * Tree adapter over TreeNode2 that narrows the base getNode to TreeNodeItem. It returns null when
 * the base node is null or of any other type.
 */
package app.ui;


import androidx.annotation.Nullable;
public abstract class TreeNodeAdapter extends TreeAdapterBase<TreeNode2> {

    @Nullable
    @Override
    public TreeNodeItem getNode() {
        TreeNodeBase<TreeNode2> node = super.getNode();
        return node instanceof TreeNodeItem ? (TreeNodeItem) node : null;
    }

}
