package app.ui;

import android.graphics.Typeface;

/**
 * Base font loader; this default implementation resolves and loads nothing.
 *
 */
public class FontLoader {

    /**
     * Resolve the font file path according to the font family name
     *
     * @param familyName family name indicates font
     * @return always null here
     */
    public String resolveFamily(String familyName) {
        return null;
    }

    /**
     * Load typeface object according to font path
     *
     * @param fontPath font file path
     * @return always null here
     */
    public Typeface loadTypeface(String fontPath) {
        return null;
    }

}
