/*
 * Holds a fixed set of two FqName values built from the kotlin.internal NoInfer and Exact names,
 * reachable through a static field, a singleton INSTANCE and its getter.
 */
package app.ui;

import kotlin.collections.SetsKt;
import org.jetbrains.annotations.NotNull;
import java.util.Set;

public final class InternalAnnotations {
    @NotNull
    public static final Set<FqName> annotations = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
    @NotNull
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();

    @NotNull
    public final Set<FqName> getAnnotations() {
        return annotations;
    }
}
