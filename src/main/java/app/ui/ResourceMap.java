/*
 * Wraps a non-null map from integer keys to Options3 values; the constructor checks it and the
 * getter returns the same reference.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Map;

public final class ResourceMap {

    @NotNull
    public final Map<Integer, Options3> values;

    public ResourceMap(@NotNull Map<Integer, Options3> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.values = map;
    }

    @NotNull
    public final Map<Integer, Options3> getValues() {
        return this.values;
    }
}
