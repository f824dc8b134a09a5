/*
 * Declares an identifiable element that exposes its members as a non-null list of TypeParameter2.
 */
package app.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface JavaMemberContainer extends Identifiable {
    @NotNull
    List<TypeParameter2> getMembers();
}
