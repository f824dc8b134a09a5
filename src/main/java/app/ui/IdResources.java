/*
 * Holds two fixed integer ids, assigned once in a static initializer.
 */
package app.ui;

public final class IdResources {
    public static final class Ids {
        public static final int primaryId;
        public static final int secondaryId;

        static {
            primaryId = 2131362775;
            secondaryId = 2131363177;
        }
    }
}
