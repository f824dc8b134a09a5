/*
 * Keeps a process-wide map from any object to a ViewState, with puts and gets done under one
 * shared lock. Lookups of absent keys return ViewState.EmptyState instead of null.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.os.Build.VERSION_CODES;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局的对象到 {@link ViewState} 的缓存
 *
 * @apiNote 1. 全局唯一, 线程安全
 * 2. 可能 OOM, 因为缓存不能被{@code GC}
 */
@RequiresApi(VERSION_CODES.LOLLIPOP)
public final class StateRegistry {
    /**
     * Monitor for stateMap; the map is public, so code that uses it directly is not covered by
     * this lock.
     */
    public static final Object lock = new Object();
    @GuardedByLock("LOCK")
    public static final Map<Object, ViewState> stateMap = new HashMap<>();

    public static void putState(@NonNull Object view, @NonNull ViewState viewState) {
        synchronized (lock) {
            stateMap.put(view, viewState);
        }
    }

    @NonNull
    public static ViewState getState(@NonNull Object view) {
        final ViewState state;
        synchronized (lock) {
            state = stateMap.get(view);
        }
        if (state == null) {
            return ViewState.EmptyState;
        } else {
            return state;
        }
    }
}
