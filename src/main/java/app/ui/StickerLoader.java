/*
 * Contract for listing and loading stickers with a given Context.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface StickerLoader {
    List<Sticker> getStickers(Context mContext);

    void loadStickers(Context mContext);
}
