/*
 * Immutable pair of an optional receiver and a non-null list of parameter entries, with
 * Kotlin-style constructors for default arguments.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

public final class MethodSignature {
    public final @NotNull List<ResourceMap> parametersInfo;

    public final @Nullable ResourceMap receiver;

    public MethodSignature() {
        this(null, null, 3, null);
    }

    public final @NotNull List<ResourceMap> getParametersInfo() {
        return this.parametersInfo;
    }

    public final @Nullable ResourceMap getReceiver() {
        return this.receiver;
    }

    public MethodSignature(@Nullable ResourceMap receiver, @NotNull List<ResourceMap> parametersInfo) {
        // Rejects a null list at construction time.
        Intrinsics.checkNotNullParameter(parametersInfo, "parametersInfo");
        this.receiver = receiver;
        this.parametersInfo = parametersInfo;
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces receiver with null and bit 2 replaces the
     * list with Collections2.emptyList(). The no-arg constructor passes mask 3, which gives no
     * receiver and that empty list.
     */
    public MethodSignature(ResourceMap receiver, List parametersInfo, int mask, DefaultConstructorMarker __constructor_marker) {
        this((mask & 1) != 0 ? null : receiver, (mask & 2) != 0 ? Collections2.emptyList() : parametersInfo);
    }
}
