/*
 * Static checks that a Blob is non-null, has a user, and has getChid() equal to 10 or 5.
 */
package app.ui;

public abstract class StanzaTypeChecks {
    public static boolean isType10(Blob blob) {
        return blob != null && blob.getChid() == 10 && blob.hasUser();
    }

    public static boolean isType5(Blob blob) {
        return blob != null && blob.getChid() == 5 && blob.hasUser();
    }
}
