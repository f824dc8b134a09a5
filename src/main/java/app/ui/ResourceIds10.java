/*
 * Holds one fixed theme resource id constant in a nested class.
 */
package app.ui;

public final class ResourceIds10 {

    public static final class ThemeIds {
        public static final int THEME_ID = 2131951796;
    }


}
