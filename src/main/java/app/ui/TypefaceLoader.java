/*
 * Reads a font from a styled attribute array on API 26 and above through a static loadFont,
 * returning the Typeface at the given index.
 */
package app.ui;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleableRes;
import org.jetbrains.annotations.NotNull;
import android.content.res.TypedArray;
import android.graphics.Typeface;

@RequiresApi(26)
public final class TypefaceLoader {

    @NotNull
    public static final TypefaceLoader INSTANCE = new TypefaceLoader();

    @JvmStatic
    @DoNotInline
    @NotNull
    public static final Typeface loadFont(@NotNull TypedArray typedArray, @StyleableRes int index) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        Typeface font = typedArray.getFont(index);
        // A null font from the attribute fails here with an exception instead of being returned.
        Intrinsics.checkNotNull(font);
        return font;
    }
}
