package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.content.Intent;

public abstract class IntentResultContract<I, O> {

    @NotNull
    public abstract Intent createIntent(@NotNull Context context, I input);

    @Nullable
    public ImmediateResult<O> getSynchronousResult(@NotNull Context context, I input) {
        // The base version always returns null. Overriding classes may return a non-null
        // ImmediateResult.
        return null;
    }

    public abstract O parseResult(int resultCode, @Nullable Intent intent);

    /**
     * Wraps a result value, which may itself be null.
     */
    public static final class ImmediateResult<T> {
        public final T value;

        public ImmediateResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }
}
