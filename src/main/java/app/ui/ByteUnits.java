/*
 * Holds byte-size multipliers as int constants, each 1024 times the one before, plus a source-only
 * marker annotation for unit values.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ByteUnits {
    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KB = 1024;
    public static final int UNIT_MB = 1048576;
    public static final int UNIT_GB = 1073741824;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ByteUnit {}
}
