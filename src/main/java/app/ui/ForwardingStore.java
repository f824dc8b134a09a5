/*
 * Implements each operation declared here as a default method that calls getDelegate() and passes
 * the arguments and the result through unchanged, so an implementing class only has to supply the
 * delegate. The interface keeps no state of its own. Lookups, writes, removals and listener
 * registration all go to whatever store getDelegate() returns at the moment of each call.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import java.util.Set;

/**
 * Store that forwards every call to the store returned by {@link #getDelegate()}.
 */
@RequiresApi(21)
public interface ForwardingStore extends SettingsStore {
    @Override
    @Nullable
    default <ValueT> ValueT get(@NonNull Key<ValueT> property, @NonNull Entry entry) {
        return getDelegate().get(property, entry);
    }

    @Override
    @Nullable
    default <ValueT> ValueT put(@NonNull Key<ValueT> property, @Nullable ValueT value) {
        return getDelegate().put(property, value);
    }

    @Override
    @NonNull
    default Set<Key<?>> keys() {
        return getDelegate().keys();
    }

    @Override
    @NonNull
    default Entry entry(@NonNull Key<?> key) {
        return getDelegate().entry(key);
    }

    @Override
    default boolean contains(@NonNull Key<?> key) {
        return getDelegate().contains(key);
    }

    @Override
    default void addListener(@NonNull String name, @NonNull Listener listener) {
        getDelegate().addListener(name, listener);
    }

    @Override
    @NonNull
    default Set<Entry> entries(@NonNull Key<?> key) {
        return getDelegate().entries(key);
    }

    @Override
    @Nullable
    default <ValueT> ValueT remove(@NonNull Key<ValueT> key) {
        return getDelegate().remove(key);
    }

    /**
     * Every default method calls this once per operation instead of caching the result, and each
     * immediately invokes a method on what it returns, so it must not return null.
     */
    @NonNull
    SettingsStore getDelegate();
}
