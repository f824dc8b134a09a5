/*
 * isCutShape is true when a KotlinType's ShapeKind is a CutEdge, directly or wrapped one level in
 * a ShapeWrapper; isCircular delegates to ShapeChecks.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class ShapeTypesKt {

    public static final boolean isCutShape(@NotNull KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        ShapeKind shapeKind = type.o0000OOo();
        return shapeKind instanceof CutEdge || ((shapeKind instanceof ShapeWrapper) && ((ShapeWrapper) shapeKind).o0000o0() instanceof CutEdge);
    }

    public static final boolean isCircular(@NotNull KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return ShapeChecks.OooOO0o(type);
    }

}
