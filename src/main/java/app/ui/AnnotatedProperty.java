/*
 * Pairs an annotation model with the property descriptor it belongs to, and rejects a null for
 * either constructor argument.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class AnnotatedProperty extends AnnotatedDescriptor implements Annotated {

    @NotNull
    public final PropertyDescriptor property;

    public AnnotatedProperty(@NotNull Model annotations, @NotNull PropertyDescriptor correspondingProperty) {

        super(annotations);

        // Java needs the super call first, so the annotations null check runs only after the
        // parent constructor has already received it.
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(correspondingProperty, "correspondingProperty");

        this.property = correspondingProperty;
    }

}
