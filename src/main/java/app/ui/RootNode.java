/*
 * Singleton term for the root that dispatches to visitRoot, is not an object, and prints as a dot.
 */
package app.ui;

public class RootNode extends Term {

    public static final RootNode INSTANCE = new RootNode();

    @Override public void accept(Visitor v) { v.visitRoot(this); }

    @Override public boolean isObject() { return false; }

    @Override public String toString() { return "."; }
}
