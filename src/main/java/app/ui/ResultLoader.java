/*
 * Loader interface returning lists of A from a Store by query, member and callable kind, filter,
 * scope or paging request; every method is declared to return a non-null list.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.util.List;

public interface ResultLoader<A> {
    @NotNull
    List<A> loadChildren(@NotNull Store store, @NotNull Requests.Query parent);

    @NotNull
    List<A> loadByQuery(@NotNull Requests.Lookup request, @NotNull Ordering order);

    @NotNull
    List<A> loadWithKind(@NotNull Store store, @NotNull Member parent, @NotNull CallableKind kind);

    @NotNull
    List<A> loadByFilter(@NotNull Store store, @NotNull Requests.Filter request);

    @NotNull
    List<A> loadByScope(@NotNull Store.Scope request);

    @NotNull
    List<A> loadByPaged(@NotNull Requests.Paged request, @NotNull Ordering order);

    /**
     * The only method here taking both an int page and a Paging request, alongside the parent
     * member and callable kind.
     */
    @NotNull
    List<A> loadPaged(@NotNull Store store, @NotNull Member parent, @NotNull CallableKind kind, int page, @NotNull Requests.Paging request);

    @NotNull
    List<A> loadAll(@NotNull Store store, @NotNull Requests.Query parent);

    @NotNull
    List<A> loadAllWithKind(@NotNull Store store, @NotNull Member parent, @NotNull CallableKind kind);
}
