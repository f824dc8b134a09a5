/*
 * A Scope that can also return its non-null parent Scope.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface NodeParent extends Scope {
    @NotNull
    Scope getParentNode();
}
