package app.ui;

/**
 * Adds call resolution to ResultLoader; both resolve methods are declared nullable.
 */
public interface MemberSignatureResolver<A, C> extends ResultLoader<A> {
    @Nullable2
    C resolveCall(@NotNull Store store, @NotNull Requests.Query query, @NotNull KotlinType kotlinType);

    @Nullable2
    C resolveCallOrNull(@NotNull Store store, @NotNull Requests.Query query, @NotNull KotlinType kotlinType);
}
