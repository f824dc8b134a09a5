/*
 * Builds a RequestBody2 that carries only a media type, after checking that type is not null.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RequestBodies {
    @NotNull
    public static final RequestBody2 create(@NotNull media.MediaModels.MediaDescriptor mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        return new RequestBody2.Builder().setMediaType(mediaType).build();
    }

    /**
     * When bit 0 of mask is clear, mediaType goes to create unchanged. marker is never read.
     */
    public static RequestBody2 create$default(media.MediaModels.MediaDescriptor mediaType, int mask, Object marker) {
        if ((mask & 1) != 0) {
            mediaType = ((media.MediaModels.Defaults) null).descriptor;
        }
        return create(mediaType);
    }
}
