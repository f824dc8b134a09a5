package app.ui;

import java.util.Collection;

public interface Resolver<T> {

    /**
     * The return value is marked not-null, so merge must return a type even for an empty
     * collection.
     */
    @NotNull
    KotlinType merge(@NotNull Collection<KotlinType> types);

    @MayBeNull
    KotlinType normalize(@NotNull KotlinType type);

    void handle(@NotNull KotlinType type, @NotNull TypeDescriptor descriptor);

    @MayBeNull
    String describe(@NotNull TypeDescriptor descriptor);

    @MayBeNull
    String describeDetail(@NotNull TypeDescriptor descriptor);

    @MayBeNull
    T resolve(@NotNull TypeDescriptor descriptor);

}
