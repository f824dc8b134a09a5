/*
 * Describes a component node that exposes its qualified name, its child nodes, and member lookup
 * through a name filter.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.util.Collection;

public interface ComponentNode extends Declaration, Identifiable  {
    @NotNull
    QualifiedName getQualifiedName();

    @NotNull
    Collection<ComponentNode> getChildren();
    
    @NotNull
    Collection<MemberNode> findMembers(@NotNull Transformer<? super MemberName, Boolean> nameFilter);
    
}
