/*
 * Resolves a TypeParameter2 to a Header, or null; NoOpTypeParameterResolver is a shared singleton
 * that rejects a null argument and otherwise always returns null.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface JavaTypeParameterResolver {
    final class NoOpTypeParameterResolver implements JavaTypeParameterResolver {
        @NotNull
        public static final NoOpTypeParameterResolver INSTANCE = new NoOpTypeParameterResolver();

        @Override
        @Nullable
        public Header resolve(@NotNull TypeParameter2 typeParameter2) {
            // A null argument still throws here even though the result is always null.
            Intrinsics.checkNotNullParameter(typeParameter2, "javaTypeParameter");
            return null;
        }
    }

    @Nullable
    Header resolve(@NotNull TypeParameter2 typeParameter2);
}
