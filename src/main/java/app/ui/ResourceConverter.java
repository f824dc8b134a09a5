package app.ui;

/**
 * Converts a ResourceRef of Z into one of R; the result may be null.
 */
public interface ResourceConverter<Z, R> {
    @Nullable3
    ResourceRef<R> transcode(@NotNullable ResourceRef<Z> toTranscode, @NotNullable Options2 options);
}
