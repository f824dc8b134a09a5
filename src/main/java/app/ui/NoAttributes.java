/*
 * Stateless singleton provider returning an empty map for every graph after rejecting a null one;
 * AttributeProvider.NONE refers to this instance.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Map;

public final class NoAttributes implements AttributeProvider {

    public static final NoAttributes INSTANCE = new NoAttributes();

    @Override
    @NotNull
    public final Map<String, String> getAttributes(@NotNull MemoryGraph graph) {
        Intrinsics.checkNotNullParameter(graph, "it");
        return MapFactory.emptyMap();
    }
}
