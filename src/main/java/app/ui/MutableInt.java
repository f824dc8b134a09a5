/*
 * Holds one int that can be changed in place, via the public field or the accessors.
 */
package app.ui;

public class MutableInt {
    public int value;

    public MutableInt(int value) {
        super();
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
