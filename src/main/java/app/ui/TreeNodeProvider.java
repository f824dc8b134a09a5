/*
 * Supplies a TreeNode from getFactory, which may return null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface TreeNodeProvider {

    @Nullable
    TreeNode getFactory();
}
