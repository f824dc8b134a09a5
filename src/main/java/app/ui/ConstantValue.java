/*
 * Base for a constant that carries one value and reports its type for a given module; equality,
 * hash code and text all come from the value alone.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/* compiled from: ConstantValue.kt */
public abstract class ConstantValue<T> {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    @NotNull
    public abstract KotlinType getType(@NotNull ModuleDescriptor module);

    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The subclass is not compared, so constants of different subclasses holding equal values
        // are equal.
        if (!Intrinsics.areEqual(getValue(), other instanceof ConstantValue ? ((ConstantValue) other).getValue() : null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T value = getValue();
        // A null value hashes to 0.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return String.valueOf(getValue());
    }
}
