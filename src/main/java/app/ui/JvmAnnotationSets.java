/*
 * Holds two fixed ClassId values built once in the static block: a set made from six annotation
 * names in JvmAnnotationNames and a single id for REPEATABLE_ANNOTATION. hasRepeatableAnnotation
 * runs a RepeatableAnnotationVisitor over a binary class's members and reports the flag it shares
 * with that visitor.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import java.util.LinkedHashSet;
import java.util.Set;

@SourceDebugExtension("SMAP\nSpecialJvmAnnotations.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpecialJvmAnnotations.kt\norg/jetbrains/kotlin/SpecialJvmAnnotations\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,42:1\n1620#2,3:43\n*S KotlinDebug\n*F\n+ 1 SpecialJvmAnnotations.kt\norg/jetbrains/kotlin/SpecialJvmAnnotations\n*L\n22#1:43,3\n*E\n")
public final class JvmAnnotationSets {

    @NotNull
    public static final JvmAnnotationSets INSTANCE = new JvmAnnotationSets();

    @NotNull
    public static final Set<ClassId> repeatableAnnotationIds;

    @NotNull
    public static final ClassId repeatableAnnotationId;

    static {
        Iterable fqNames = (Iterable) Collections2.listOf(new FqName[]{JvmAnnotationNames.DEPRECATED_ANNOTATION, JvmAnnotationNames.STRICTFP_ANNOTATION, JvmAnnotationNames.VOLATILE_ANNOTATION, JvmAnnotationNames.TRANSIENT_ANNOTATION, JvmAnnotationNames.SYNCHRONIZED_ANNOTATION, JvmAnnotationNames.THROWS_ANNOTATION});
        // LinkedHashSet keeps the listed order when the set is iterated.
        LinkedHashSet<ClassId> classIds = new LinkedHashSet<>();
        for (FqName fqName : (Iterable<FqName>) fqNames) {
            classIds.add(ClassId.topLevel(fqName));
        }
        repeatableAnnotationIds = classIds;
        ClassId classIdTopLevel = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
        // Throws if topLevel returned null, so the field never holds null once the class is
        // initialized.
        Intrinsics.checkNotNullExpressionValue(classIdTopLevel, "topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)");
        repeatableAnnotationId = classIdTopLevel;
    }

    @NotNull
    public final ClassId getRepeatableAnnotationId() {
        return repeatableAnnotationId;
    }

    @NotNull
    public final Set<ClassId> getRepeatableAnnotationIds() {
        return repeatableAnnotationIds;
    }

    public final boolean hasRepeatableAnnotation(@NotNull KotlinJvmBinaryClass klass) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        // Starts false and only the visitor sets it; visitMembers must finish before the value is
        // read.
        Ref.BooleanRef hasAnnotation = new Ref.BooleanRef();
        klass.visitMembers(new RepeatableAnnotationVisitor(hasAnnotation), null);
        return hasAnnotation.value;
    }
}
