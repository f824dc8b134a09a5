/*
 * Builds a banner-style notification: a background image, an icon and a title go into remote views
 * found by resource name, and the result is attached to the builder as custom views with a
 * custom-height extra. The setters store images and a text color only while the style is enabled
 * and the input passes its checks. applyToBuilder then reads those fields, so the setters must run
 * before it. When the style is disabled or no valid background was stored, the default style is
 * used instead.
 */
package app.ui;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

public class BannerStyle extends NotificationStyle {
    /**
     * Stays null until setIconBitmap gets a non-null bitmap while the style is enabled; null makes
     * applyToBuilder fall back to the default icon.
     */
    public Bitmap iconImage;
    public Bitmap bgImage;
    // 0x1000000 lies outside the ARGB range and marks "no text color set"
    public int textColor = 0x1000000;

    public BannerStyle(Context context, String channelID) {
        super(context, channelID);
    }

    @Override
    public void applyToBuilder() {
        // Without a background there is nothing to draw the banner on, so the plain default style
        // is used and no remote views are touched.
        if (!isStyleEnabled() || bgImage == null) {
            applyDefaultStyle();
            return;
        }

        super.applyToBuilder();
        Resources resources = getContext().getResources();
        String pkgName = getContext().getPackageName();
        int bannerBg = getResourceId(resources, "bg", "id", pkgName);
        // On version 10 and later the background corners are rounded with a radius of 30 before
        // display; older versions get the bitmap unchanged.
        if (ConfigUtils.getRomVersionCode(getContext()) >= 10) {
            getRemoteViews().setImageViewBitmap(bannerBg, getRoundedBitmap(bgImage, 30.0F));
        } else {
            getRemoteViews().setImageViewBitmap(bannerBg, bgImage);
        }

        int icon = getResourceId(resources, "icon", "id", pkgName);
        if (iconImage != null) {
            getRemoteViews().setImageViewBitmap(icon, iconImage);
        } else {
            applyDefaultIcon(icon);
        }

        int title = getResourceId(resources, "title", "id", pkgName);
        getRemoteViews().setTextViewText(title, contentTitle);

        // A color is taken from the extra parameters only while textColor still holds the unset
        // marker, so a color set earlier through setTextColor wins.
        if (extraParams != null && textColor == 0x1000000) {
            setTextColor(extraParams.get("notification_image_text_color"));
        }
        // Bright background color gets black text, anything else white text
        getRemoteViews().setTextColor(title, (textColor == 0x1000000 || !isBrightColor(textColor)) ? 0xFFFFFFFF : 0xFF000000);

        setCustomRemoteViews(getRemoteViews());
        Bundle extras = new Bundle();
        extras.putBoolean("miui.customHeight", true);
        putExtras(extras);
    }

    @Override
    public String getStyleName() {
        return "notification_banner";
    }

    @Override
    public NotificationStyle setLargeIconBitmap(Bitmap largeIconBitmap) {
        return this;
    }

    @Override
    public boolean isResourceAvailable() {
        if (!ConfigUtils.isSupportedRom()) {
            return false;
        }
        Resources resources = getContext().getResources();
        String pkgName = getContext().getPackageName();
        int bannerBg = getResourceId(getContext().getResources(), "bg", "id", getContext().getPackageName());
        int icon = getResourceId(resources, "icon", "id", pkgName);
        int title = getResourceId(resources, "title", "id", pkgName);
        // A zero id counts as missing, so the banner is reported usable only when all three views
        // exist and the version is 9 or higher.
        return bannerBg != 0 && icon != 0 && title != 0 && ConfigUtils.getRomVersionCode(getContext()) >= 9;
    }

    @Override
    public String getSummaryText() {
        return null;
    }

    public BannerStyle setIconBitmap(Bitmap iconBitmap) {
        if (isStyleEnabled() && iconBitmap != null) {
            this.iconImage = iconBitmap;
        }
        return this;
    }

    public BannerStyle setBackgroundImage(Bitmap backgroundBitmap) {
        if (isStyleEnabled() && backgroundBitmap != null) {
            // The width must be exactly 984 and the height within 184 to 1678 inclusive: 984x300
            // is stored, but 1000x300 is only logged and keeps the previous background.
            if (backgroundBitmap.getWidth() == 984
                    && 184 <= backgroundBitmap.getHeight()
                    && backgroundBitmap.getHeight() <= 1678) {
                this.bgImage = backgroundBitmap;
            } else {
                Logger2.logDebug("colorful notification banner image resolution error, must belong to [984*184, 984*1678]");
            }
        }
        return this;
    }

    public BannerStyle setTextColor(String color) {
        if (isStyleEnabled() && !TextUtils.isEmpty(color)) {
            try {
                // An unparseable string is logged and leaves textColor as it was, possibly still
                // the unset marker.
                this.textColor = Color.parseColor(color);
            } catch (Exception e) {
                Logger2.logDebug("parse banner notification image text color error");
            }
        }
        return this;
    }

    @Override
    public Notification.Builder setLargeIcon(Bitmap bitmap) {
        return setLargeIconBitmap(bitmap);
    }
}
