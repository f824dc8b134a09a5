package app.ui;

import java.util.Map;

public final class LambdaAttributes implements AttributeProvider {

    public final Transformer<? super MemoryGraph, ? extends Map<String, String>> block;

    public LambdaAttributes(Transformer<? super MemoryGraph, ? extends Map<String, String>> transformer) {
        this.block = transformer;
    }

    @Override
    @NotNullable
    public Map<String, String> getAttributes(@NotNullable MemoryGraph graph) {
        NullChecks.requireParameterNotNull(graph, "graph");
        // Runs the block on each call without caching and returns its map unchanged.
        return (Map) this.block.invoke(graph);
    }
}
