/*
 * Extends AnnotationOwner with the member's type arguments, lookup of a type by FqName and its
 * reflective element. Both lookups may return null.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

public interface AnnotatedMember extends AnnotationOwner {
    @NotNull
    public List<JavaType> getTypeArguments() ;

    @Nullable
    public JavaType resolveType(@NotNull FqName fqName);

    @Nullable
    public AnnotatedElement getAnnotatedElement();
}
