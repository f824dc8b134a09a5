/*
 * Converts a resource of type Z into type R; the result may be null.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface ResourceConverter<Z, R> {
    @Nullable
    ResourceRef<R> transcode(@NotNull ResourceRef<Z> toTranscode, @NotNull Options2 options);
}
