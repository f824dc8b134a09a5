/*
 * Carries either a value or an error from an operation; each constructor sets one field and leaves
 * the other null.
 */
package app.ui;

import androidx.annotation.Nullable;
import java.util.Arrays;

public final class Result<V> {
    @Nullable
    public final V value;
    @Nullable
    public final Throwable error;

    public Result(V v) {
        this.value = v;
        this.error = null;
    }

    @Nullable
    public Throwable getError() {
        return this.error;
    }

    @Nullable
    public V getValue() {
        return this.value;
    }

    /**
     * Two results match when this one's value is non-null and equals the other's, or when both
     * errors are non-null and have the same toString, so two IOException("x") instances compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result<V> result = (Result<V>) ((Result) obj);
        if (this.getValue() != null && this.getValue().equals(result.getValue())) {
            return true;
        }
        if (this.getError() != null && result.getError() != null) {
            return this.getError().toString().equals(result.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getValue(), this.getError()});
    }

    public Result(Throwable th) {
        this.error = th;
        this.value = null;
    }
}
