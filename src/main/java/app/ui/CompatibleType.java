/*
 * Holds a MIME type name with up to three integer type codes and decides whether a track type code
 * is compatible with them; the three-argument constructor sets the third code to -1.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import android.os.Build;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class CompatibleType {
    public final int primaryType;
    public final int secondaryType;
    public final String name;
    public final int tertiaryType;

    public CompatibleType(
            String mimeType,
            int primaryType,
            int secondaryType) {
        this.name = mimeType;
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.tertiaryType = -1;
    }

    public CompatibleType(
            String mimeType,
            int primaryType,
            int secondaryType,
            int tertiaryType) {
        this.name = mimeType;
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.tertiaryType = tertiaryType;
    }

    /**
     * The rules are checked in order. A secondary type of 7, or a track type of 7, matches
     * anything. An exact match on the secondary or tertiary code matches. Codes 4, 9 and 12 also
     * accept 3, 8 and 11. For example, secondary 5 and tertiary 12 return true for track 11 and
     * false for track 10.
     */
    public boolean isCompatible(int trackType) {
        if (secondaryType == 7 || trackType == 7 || secondaryType == trackType
                || tertiaryType == trackType) {
            return true;
        }
        // A secondary or tertiary type of 4 also accepts type 3.
        if ((secondaryType == 4
                || tertiaryType == 4)
                && trackType == 3) {
            return true;
        }
        // A secondary or tertiary type of 9 also accepts type 8.
        if ((secondaryType == 9
                || tertiaryType == 9)
                && trackType == 8) {
            return true;
        }
        return (secondaryType == 12
                || tertiaryType == 12)
                && trackType == 11;
    }
}
