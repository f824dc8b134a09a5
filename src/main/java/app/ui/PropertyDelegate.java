/*
 * Read-only property delegate that checks its arguments for null and returns the owner's value
 * through the inherited resolve.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class PropertyDelegate<K, V, T extends V> extends PropertyOwner.PropertyBase<K, V, T> implements ReadOnlyDelegate<PropertyOwner<K, V>, V> {
    public PropertyDelegate(@NotNull Marker<? extends K> key, int i) {
        super(key, i);
        // The null check runs after the super constructor has already received the key.
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    @Nullable
    public T getValue(@NotNull PropertyOwner<K, V> thisRef, @NotNull PropertyRef<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return resolve(thisRef);
    }
}
