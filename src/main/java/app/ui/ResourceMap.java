package app.ui;

import java.util.Map;

public final class ResourceMap {

    @NotNullable
    public final Map<Integer, Options3> values;

    /**
     * Keeps the caller's map itself, so later changes to it show through values.
     */
    public ResourceMap(@NotNullable Map<Integer, Options3> map) {
        NullChecks.checkNotNullParameter(map, "map");
        this.values = map;
    }

    @NotNullable
    public final Map<Integer, Options3> getValues() {
        return this.values;
    }
}
