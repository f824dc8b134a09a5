/*
 * Stateless JsonElement singleton. deepCopy returns the shared instance, and every Wildcard equals
 * every other with a matching hash code.
 */
package app.ui;


import com.google.gson.JsonElement;
public final class Wildcard extends JsonElement {
    public static final Wildcard INSTANCE = new Wildcard();

    @Deprecated
    public Wildcard() {}

    @Override
    public Wildcard deepCopy() {
        return INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Wildcard;
    }

    @Override
    public int hashCode() {
        return Wildcard.class.hashCode();
    }
}
