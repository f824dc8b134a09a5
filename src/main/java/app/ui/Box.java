package app.ui;

/**
 * 描述: 装箱
 */
public final class Box<T> {
    /**
     * Fields start as 0 and null. Setters store values unchecked, and the public fields can also
     * be written directly.
     */
    public int index;
    @Nullable2
    public T value;
    @Nullable2
    public String label;

    public final int getIndex() {
        return index;
    }

    @Nullable2
    public final T getValue() {
        return value;
    }

    @Nullable2
    public final String getLabel() {
        return label;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLabel(@Nullable2 String label) {
        this.label = label;
    }

    public final void setValue(@Nullable2 T value) {
        this.value = value;
    }
}
