/*
 * Describes objects that compute a map of string attributes from a MemoryGraph, with a companion
 * singleton that offers an empty provider and a factory that wraps a transformer.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Map;

public interface AttributeProvider {

    /**
     * DEFAULT is the companion singleton, not a provider, so callers reach the ready providers
     * through it, as in DEFAULT.getNone().
     */
    @NotNull
    Companion DEFAULT = Companion.INSTANCE;

    @NotNull
    Map<String, String> getAttributes(@NotNull MemoryGraph graph);

    public static  final class Companion {

        public static final Companion INSTANCE = new Companion();

        @NotNull
        public final AttributeProvider getNone() {
            return NONE;
        }

        @NotNull
        public static final AttributeProvider NONE = NoAttributes.INSTANCE;

        @NotNull
        public final AttributeProvider of(@NotNull Transformer<? super MemoryGraph, ? extends Map<String, String>> block) {
            // A null block throws here, before any LambdaAttributes is built.
            Intrinsics.checkNotNullParameter(block, "block");
            return new LambdaAttributes(block);
        }
    }

}
