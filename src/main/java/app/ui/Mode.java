/*
 * Integer mode values from -1 (unset) to 2 (double); source retention keeps the annotation out of
 * compiled classes.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface Mode {
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_UNSET = -1;
}
