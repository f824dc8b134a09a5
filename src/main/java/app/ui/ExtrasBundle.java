/*
 * Typed key-value extras backed by the inherited map, seeded by copying every entry of another
 * Extras at construction.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ExtrasBundle extends Extras {
    public ExtrasBundle() {
        // Mask 1 sets bit 0, so the no-argument form starts from Extras.Empty.INSTANCE.
        this(null, 1, null);
    }

    public ExtrasBundle(@NotNull Extras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied once here, so later changes to initialExtras are not seen.
        getMap().putAll(initialExtras.getMap());
    }

    // Default-argument constructor: bit 0 of the mask selects the empty extras
    public ExtrasBundle(Extras initialExtras, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Extras.Empty.INSTANCE : initialExtras);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NotNull Extras.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The unchecked cast relies on set() having stored a T under the same key.
        return (T) getMap().get(key);
    }

    public final <T> void set(@NotNull Extras.Key<T> key, T t) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, t);
    }

}
