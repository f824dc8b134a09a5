/*
 * Adapts a transformer into an AttributeProvider: each getAttributes call runs the stored block on
 * the graph and returns its map as is, with no copying or caching.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Map;

public final class LambdaAttributes implements AttributeProvider {

    public final Transformer<? super MemoryGraph, ? extends Map<String, String>> block;

    public LambdaAttributes(Transformer<? super MemoryGraph, ? extends Map<String, String>> transformer) {
        this.block = transformer;
    }

    @Override
    @NotNull
    public Map<String, String> getAttributes(@NotNull MemoryGraph graph) {
        // A null graph throws here, before the block runs.
        Intrinsics.checkNotNullParameter(graph, "graph");
        return (Map) this.block.invoke(graph);
    }
}
