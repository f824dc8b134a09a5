package app.ui;

import android.content.res.TypedArray;
import android.graphics.Typeface;

/**
 * TypedArray.getFont exists only from API 26.
 */
@MinApi(26)
public final class TypefaceLoader {

    @NotNullable
    public static final TypefaceLoader INSTANCE = new TypefaceLoader();

    @StaticMember
    @NoInline
    @NotNullable
    public static final Typeface loadFont(@NotNullable TypedArray typedArray, @StyleableIndex int index) {
        NullChecks.checkNotNullParameter(typedArray, "typedArray");
        // getFont returns null when the index does not hold a font; the next check then throws.
        Typeface font = typedArray.getFont(index);
        NullChecks.checkNotNull(font);
        return font;
    }
}
