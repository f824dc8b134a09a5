package app.ui;

import android.content.Context;
import android.content.Intent;

public abstract class IntentResultContract<I, O> {

    @NotNull2
    public abstract Intent createIntent(@NotNull2 Context context, I input);

    @Nullable2
    public ImmediateResult<O> getSynchronousResult(@NotNull2 Context context, I input) {
        // The base version always returns null. Overriding classes may return a non-null
        // ImmediateResult.
        return null;
    }

    public abstract O parseResult(int resultCode, @Nullable2 Intent intent);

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
