/*
 * Base class holding an int identifier fixed at construction and read through a final getter.
 */
package app.ui;

public abstract class Identified {
    public final int identifier;

    public Identified(int identifier) {
        this.identifier = identifier;
    }

    public final int getIdentifier() {
        return this.identifier;
    }
}
