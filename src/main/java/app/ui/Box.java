/*
 * Mutable holder pairing a nullable value with an int index and a nullable label. The fields are
 * public, so the final accessors are not the only way to read or change them.
 */
package app.ui;


import androidx.annotation.Nullable;
/**
 * 描述: 装箱
 */
public final class Box<T> {
    public int index;
    @Nullable
    public T value;
    @Nullable
    public String label;

    public final int getIndex() {
        return index;
    }

    @Nullable
    public final T getValue() {
        return value;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
    }
}
