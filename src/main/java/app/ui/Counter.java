/*
 * Holds a single mutable int count on top of HeaderData.
 */
package app.ui;

public class Counter extends HeaderData {
    public int count;

    public Counter(int count) {
        this.count = count;
    }

    public void setCount(int val) {
        this.count = val;
    }

    public int getCount() {
        return this.count;
    }
}
