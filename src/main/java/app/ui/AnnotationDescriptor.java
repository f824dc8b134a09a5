/*
 * Wraps a reflected annotation as a named annotation value; each getAnnotation call builds a new
 * ReflectAnnotationModel over the stored annotation.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.annotation.Annotation;

public final class AnnotationDescriptor extends BaseHolder implements AnnotationValue {

    @NotNull
    public final Annotation annotation;

    public AnnotationDescriptor(@Nullable SymbolName name, @NotNull Annotation annotation) {
        // The base holder receives only the optional name, with null as its second value.
        super(name, null);
        this.annotation = annotation;
    }

    @Override
    @NotNull
    public AnnotationModel getAnnotation() {
        return new ReflectAnnotationModel(this.annotation);
    }
}
