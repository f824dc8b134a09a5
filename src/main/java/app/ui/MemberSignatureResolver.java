/*
 * Adds to ResultLoader two lookups mapping a store, query and Kotlin type to a nullable result of
 * type C.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface MemberSignatureResolver<A, C> extends ResultLoader<A> {
    @Nullable
    C resolveCall(@NotNull Store store, @NotNull Requests.Query query, @NotNull KotlinType kotlinType);

    @Nullable
    C resolveCallOrNull(@NotNull Store store, @NotNull Requests.Query query, @NotNull KotlinType kotlinType);
}
