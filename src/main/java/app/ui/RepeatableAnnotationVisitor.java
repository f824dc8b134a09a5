/*
 * Sets a shared BooleanRef when a visited class id equals the repeatable container id from
 * JvmNames, and returns null for every class so no annotation arguments are visited.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class RepeatableAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationVisitor {

    public final Ref.BooleanRef found;

    public RepeatableAnnotationVisitor(Ref.BooleanRef found) {
        this.found = found;
    }

    @Override
    @Nullable
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitClass(@NotNull ClassId classId, @NotNull SourceElement source) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(source, "source");
        // The flag is only ever set to true, never reset, so one match stays reported.
        if (Intrinsics.areEqual(classId, JvmNames.INSTANCE.getRepeatableContainerClassId())) {
            this.found.value = true;
            return null;
        }
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
