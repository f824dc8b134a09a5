/*
 * Answers whether an annotation class, identified by the fully qualified name of its class id,
 * appears in the annotation set of an annotated element; a class that is not an annotation class
 * always gives false.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Set;

public final class AnnotationTargetsKt {
    public static final boolean isApplicableTo(@NotNull Annotated $this$isApplicableTo, @NotNull ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter($this$isApplicableTo, "<this>");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        if (ClassChecks.isAnnotationClass(classDescriptor)) {
            Set $this$contains$iv = $this$isApplicableTo.getAnnotations();
            ClassId classId = ClassDescriptors.classIdOf(classDescriptor);
            // When no class id can be derived, null is looked up in the set in place of a name.
            return CollectionsKt.contains($this$contains$iv, classId != null ? classId.asSingleFqName() : null);
        }
        return false;
    }
}
