/*
 * Looks up a state per FqName from a fixed map. get rejects a null name and forwards to a function
 * created by MemoStorageManager.createMemoizedFunctionWithNullableValues, whose StatesLookup
 * passes the name and the states map to StatesByFqName.lookup; null results are allowed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;

public final class NullabilityAnnotationStates<T> implements AnnotationStatesProvider<T> {
    @NotNull
    public final ItemFilter<FqName, T> cache;
    @NotNull
    public final MemoStorageManager storageManager;
    @NotNull
    public final Map<FqName, T> states;

    public NullabilityAnnotationStates(@NotNull Map<FqName, ? extends T> map) {
        Intrinsics.checkNotNullParameter(map, "states");
        // The map is stored by reference, not copied; the cast only widens its value type to T.
        this.states = (Map<FqName, T>) map;
        this.storageManager = new MemoStorageManager("Java nullability annotation states");
        // 按 FqName 查找状态，结果由 storageManager 缓存
        final class StatesLookup extends Lambda<T> implements Function1<FqName, T> {
            StatesLookup() {
                super(1);
            }

            @Override
            @Nullable
            public final T invoke(FqName fqName) {
                Intrinsics.checkNotNullExpressionValue(fqName, "it");
                // The map is read through the enclosing instance on each uncached lookup and
                // passed whole to StatesByFqName.lookup with the name.
                return StatesByFqName.lookup(fqName, NullabilityAnnotationStates.this.getStates());
            }
        }
        this.cache = this.storageManager.createMemoizedFunctionWithNullableValues(new StatesLookup());
    }

    @Override
    @Nullable
    public T get(@NotNull FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Null is rejected before this call, so the function never receives a null name.
        return this.cache.invoke(fqName);
    }

    @NotNull
    public final Map<FqName, T> getStates() {
        return this.states;
    }
}
