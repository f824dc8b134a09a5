/*
 * Lists three cache strategies and fixes HASH_MAP as the default. The default is reachable
 * statically through getDefault and through the Companion instance, whose getDefault forwards to
 * the static method.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
public enum CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    public static final Companion Companion2 = new Companion(null);
    @NotNull
    public static final CacheType DEFAULT = HASH_MAP;

    public static final CacheType getDefault() {
        return DEFAULT;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final CacheType getDefault() {
            return CacheType.getDefault();
        }
    }
}
