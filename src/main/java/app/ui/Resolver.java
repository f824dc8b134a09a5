/*
 * Generic contract for merging, normalizing and describing KotlinType values against a
 * TypeDescriptor, and for resolving a descriptor to a nullable result of type T.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;

public interface Resolver<T> {

    @NotNull
    KotlinType merge(@NotNull Collection<KotlinType> types);

    @Nullable
    KotlinType normalize(@NotNull KotlinType type);

    void handle(@NotNull KotlinType type, @NotNull TypeDescriptor descriptor);

    @Nullable
    String describe(@NotNull TypeDescriptor descriptor);

    @Nullable
    String describeDetail(@NotNull TypeDescriptor descriptor);

    @Nullable
    T resolve(@NotNull TypeDescriptor descriptor);

}
