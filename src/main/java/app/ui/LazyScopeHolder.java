/*
 * Provides a scope that getValue takes from a lazy value built by a storage manager. The value's
 * initializer is a ScopeInitializer wrapping getScope, so any ScopeAdapter result is unwrapped to
 * its actual scope.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class LazyScopeHolder extends ScopeAdapter {
    @NotNull
    public final LazyValue<Scope> lazyValue;

    @CallableOnly
    public LazyScopeHolder(@NotNull Function0<? extends Scope> getScope) {
        // Passes mask 1 with a null manager, so the bit-masked constructor substitutes
        // StorageManagers.NO_LOCKS.
        this(null, getScope, 1, null);
    }

    @CallableOnly
    public LazyScopeHolder(@NotNull StorageManager storageManager, @NotNull Function0<? extends Scope> getScope) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(getScope, "getScope");
        // The getScope function runs only when the lazy value is first invoked, not here.
        this.lazyValue = storageManager.createLazyValue(new ScopeInitializer(getScope));
    }

    // Falls back to the lock-free storage manager when bit 0 of the mask is set
    public LazyScopeHolder(StorageManager storageManager, Function0 getScope, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? StorageManagers.NO_LOCKS : storageManager, getScope);
    }

    @NotNull
    @Override
    public Scope getValue() {
        // Each call goes through the lazy value, so getScope's evaluation is governed by the
        // storage manager's lazy value.
        return this.lazyValue.invoke();
    }
}
