/*
 * Optional that always holds a value. Each accessor returns the stored reference, and every
 * fallback is ignored, although the fallback must still be non-null. Two instances are equal when
 * their references are equal, and the hash code is built from the reference's hash.
 */
package app.ui;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
@RequiresApi(value = 21)
public final class PresentOptional<T> extends OptionalValue<T> {
    public static final long SERIAL_VERSION_UID = 0;
    public final T reference;

    public PresentOptional(T reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T orNull() {
        return reference;
    }

    @Override // app.ui.OptionalValue
    @NonNull
    public T get() {
        return reference;
    }

    @Override // app.ui.OptionalValue
    @NonNull
    public T or(@NonNull T elseObject) {
        // The fallback is never returned, yet a null one still fails this check, and the message
        // points the caller to orNull().
        Preconditions3.checkArgumentNotNull(elseObject, "use Optional.orNull() instead of Optional.or(null)");
        return reference;
    }

    @Override // app.ui.OptionalValue
    @NonNull
    public T orGet(@NonNull ValueSupplier<? extends T> supplier) {
        // The supplier is never called, only checked for null.
        Preconditions3.checkNotNull(supplier);
        return reference;
    }

    @Override // app.ui.OptionalValue
    @NonNull
    public OptionalValue<T> orOptional(@NonNull OptionalValue<? extends T> elseOptional) {
        // Returns this object itself, because a held value always takes priority over the
        // alternative optional.
        Preconditions3.checkNotNull(elseOptional);
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (other instanceof PresentOptional) {
            PresentOptional<?> that = (PresentOptional) other;
            // Only another PresentOptional can be equal, and only when the two stored references
            // are equal by equals().
            return this.reference.equals(that.reference);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Equal references give equal hashes here, because the same constant is added to both.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    @NonNull
    public String toString() {
        // For example, a reference that prints as abc gives Optional.of(abc).
        return "Optional.of(" + this.reference + ")";
    }
}
