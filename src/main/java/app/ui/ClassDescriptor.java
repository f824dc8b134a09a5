/*
 * Class-level descriptor contract that joins the classifier, member, visibility and substitution
 * roles and adds declared type parameters and an inner flag.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.util.List;

public interface ClassDescriptor extends ClassifierDescriptor, MemberDeclaration, VisibilityOwner, Substitutable<ClassDescriptor> {
    @NotNull
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    boolean isInner();
}
