/*
 * Holds the sam-with-receiver resolvers together with a cache keyed by ClassKey that the given
 * StorageManager creates. The constructor null-checks both arguments before storing anything.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class SamResolverProvider implements SamResolver {

    @NotNull
    public final Iterable<Object> samWithReceiverResolvers;
    @NotNull
    public final KeyValueStore<ClassKey, SamTypeInfo> resolverCache;

    public SamResolverProvider(@NotNull StorageManager storageManager, @NotNull Iterable<? extends Object> samWithReceiverResolvers) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(samWithReceiverResolvers, "samWithReceiverResolvers");
        // The unchecked cast only changes the declared element type. The same Iterable object is
        // kept.
        this.samWithReceiverResolvers = (Iterable<Object>) samWithReceiverResolvers;
        this.resolverCache = storageManager.createCache();
    }

}
