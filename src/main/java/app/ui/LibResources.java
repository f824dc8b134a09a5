/*
 * Holds a single string resource id, a compile-time constant that is inlined into the classes that
 * read it.
 */
package app.ui;

public final class LibResources {

    public static final class LibStringRes {
        public static final int libStringId1 = 2131951796;
    }
}
