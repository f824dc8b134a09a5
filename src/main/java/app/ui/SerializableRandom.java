/*
 * Wraps a java.util.Random, serves it to the RandomBase contract through getImpl, and declares the
 * wrapper Serializable. The wrapped instance is fixed at construction and must be non-null,
 * because checkNotNullParameter throws for null.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.io.Serializable;
import java.util.Random;

public final class SerializableRandom extends RandomBase implements Serializable {
    public static final long SERIAL_VERSION = 0;
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    @NotNull
    public final Random impl;

    public SerializableRandom(@NotNull Random impl) {
        super();
        Intrinsics.checkNotNullParameter(impl, "impl");
        this.impl = impl;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    @NotNull
    public Random getImpl() {
        return impl;
    }
}
