/*
 * Builds JavaTypeAttributes from a type usage, two flags and an optional header. A companion entry
 * point fills in default arguments chosen by a bitmask before delegating.
 */
package app.ui;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Set;

@SourceDebugExtension("SMAP\nJavaTypeAttributes.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JavaTypeAttributes.kt\norg/jetbrains/kotlin/load/java/lazy/types/JavaTypeAttributesKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,57:1\n1#2:58\n*E\n")
public final class TypeAttributesKt {
    @NotNull
    public static final JavaTypeAttributes createJavaTypeAttributes(@NotNull TypeUsage typeUsage, boolean isForAnnotationParameter, boolean isRaw, @Nullable Header header) {
        Set<Header> set;
        Intrinsics.checkNotNullParameter(typeUsage, "<this>");
        // A non-null header becomes a one-element set, while null stays null rather than becoming
        // an empty set.
        if (header != null) {
            set = SetsKt.setOf(header);
        } else {
            set = null;
        }
        return new JavaTypeAttributes(typeUsage, null, isRaw, isForAnnotationParameter, set, null, 34, null);
    }

    public static JavaTypeAttributes createJavaTypeAttributes$default(TypeUsage typeUsage, boolean isForAnnotationParameter, boolean isRaw, Header header, int i, Object obj) {
        // Each set bit of i replaces one argument with its default: 1 clears
        // isForAnnotationParameter, 2 clears isRaw and 4 nulls header. For example, i = 6 keeps
        // only isForAnnotationParameter as passed.
        if ((i & 1) != 0) {
            isForAnnotationParameter = false;
        }
        if ((i & 2) != 0) {
            isRaw = false;
        }
        if ((i & 4) != 0) {
            header = null;
        }
        return createJavaTypeAttributes(typeUsage, isForAnnotationParameter, isRaw, header);
    }
}
