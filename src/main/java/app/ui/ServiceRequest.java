/*
 * Declares a request node in a tree of ApiBase items, with flags, a message, a parent and
 * children. It also declares a builder for producing modified instances. Every builder setter and
 * reset returns the builder so calls chain, while build may return null.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;
import java.util.List;

public interface ServiceRequest extends ApiBase {

    interface Builder<D extends ServiceRequest> {

        @NotNull
        Builder<D> setApiBuilder(@NotNull ApiBase.Builder builder);

        @Nullable
        D build();

        @NotNull
        Builder<D> reset();

        @NotNull
        Builder<D> setMessage(@NotNull Message2 message);

        @NotNull
        Builder<D> setSymbolName(@NotNull SymbolName symbolName);

        @NotNull
        Builder<D> setModality(@NotNull Modality modality);

        @NotNull
        Builder<D> setBlocks(@NotNull List<Block> blocks);

        @NotNull
        Builder<D> setHeaders(@NotNull List<Header> headers);

        /**
         * The key's type parameter fixes the value's type, so a mismatched option value fails to
         * compile.
         */
        @NotNull
        <V> Builder<D> setOption(@NotNull OptionHolder.OptionKey<V> key, V value);

        @NotNull
        Builder<D> setOptions(@NotNull Options options);

        @NotNull
        Builder<D> setExtra(@NotNull Extra extra);

        @NotNull
        Builder<D> setAnnotations(@NotNull Annotations annotations);

        @NotNull
        Builder<D> setKotlinType(@NotNull KotlinType kotlinType);

        @NotNull
        Builder<D> setEnabled(boolean enabled);

        @NotNull
        Builder<D> clearHeaders();

        @NotNull
        Builder<D> clearState();

        @NotNull
        Builder<D> resetState();

        @NotNull
        Builder<D> markDirty();

        @NotNull
        Builder<D> setSection(@Nullable Section section);

        @NotNull
        Builder<D> setSecondarySection(@Nullable Section section);

        @NotNull
        Builder<D> setParent(@Nullable ApiBase parent);
    }

    boolean isCacheable();

    boolean isDeprecated();

    boolean isPersistent();

    boolean isEnabled();

    boolean isRetryable();

    boolean isSecure();

    boolean isValid();

    /**
     * Narrows the inherited return types so children are ServiceRequest instances and the message
     * is a Message2.
     */
    @NotNull
    @Override
    Collection<? extends ServiceRequest> getChildren();

    @NotNull
    @Override
    Message2 getMessage();

    /**
     * Nullable, so callers must handle a missing parent.
     */
    @Nullable
    ServiceRequest getParent();

    /**
     * The wildcard lets implementations return builders for their own subtype.
     */
    @NotNull
    Builder<? extends ServiceRequest> newBuilder();

    @NotNull
    ServiceRequest copy();

    /**
     * May return null, so callers must check before using the result.
     */
    @Nullable
    ServiceRequest withArgument(@NotNull Argument argument);
}
