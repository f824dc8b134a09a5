/*
 * Wraps one picked LocalMedia as a list item; count() returns the item_media layout resource id.
 */
package app.ui;

import com.luck.picture.lib.entity.LocalMedia;

import com.ixviria.qixunda.im.R;

public class MediaItem extends BaseItem {
    public LocalMedia media;

    public MediaItem() {
    }

    public MediaItem(LocalMedia media) {
        this.media = media;
    }

    @Override
    public int count() {
        return R.layout.item_media;
    }
}
