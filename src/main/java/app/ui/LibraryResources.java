/*
 * Holds one integer string resource identifier, which is set in a static initializer.
 */
package app.ui;

public final class LibraryResources {
    public static final class StringIds {
        public static final int stringId;

        static {
            stringId = 2131953034;
        }
    }
}
