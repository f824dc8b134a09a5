/*
 * Makes a new PictureSelectorStyle on every call, with its title bar background and text coloured
 * from the app's colour resources. create and getStyle both delegate to createStyle, so all three
 * return equivalent but separate style objects.
 */
package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.prilara.im.kit.R;

/** The picture selector's look in the app's colours: its title bar as the app's title bars. */
public final class PictureSelectorStyleProvider {
    private PictureSelectorStyleProvider() {
    }

    public static PictureSelectorStyle createStyle(Context context) {
        TitleBarStyle titleBar = new TitleBarStyle();
        // ContextCompat resolves the colours against the given context when the style is made, so
        // a night-mode context gives night colours.
        titleBar.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.titleBarBackground));
        titleBar.setTitleTextColor(ContextCompat.getColor(context, R.color.titleBarRightTextColor));
        PictureSelectorStyle style = new PictureSelectorStyle();
        style.setTitleBarStyle(titleBar);
        return style;
    }

    public static PictureSelectorStyle create(Context context) {
        return createStyle(context);
    }

    public static PictureSelectorStyle getStyle(Context context) {
        return createStyle(context);
    }
}
