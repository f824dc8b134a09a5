/*
 * Named, labelled group of sticker items with an expanded flag; the accessors tolerate a null or
 * empty list, so counts read as zero and out-of-range lookups return null.
 */
package app.ui;

import com.lqr.emoji.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class StickerGroup {
    public String name;
    public String label;
    public boolean expanded;
    /**
     * Marked transient, so serializers that honor the modifier leave it out; the null checks below
     * cover the list being null.
     */
    public transient List<StickerItem> stickers = new ArrayList<>();

    public StickerGroup(String name, String label, boolean expanded) {
        this.name = name;
        this.label = label;
        this.expanded = expanded;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStickerCount() {
        if(stickers == null
                || stickers.isEmpty()) {
            return 0;
        }
        return stickers.size();
    }

    public String getName() {
        return name;
    }

    /**
     * Negative or too-large positions return null instead of throwing; e.g. with 3 stickers, pos 3
     * returns null.
     */
    public StickerItem getSticker(int pos) {
        if(pos < 0
                || pos >= getStickerCount()) {
            return null;
        }
        return stickers.get(pos);
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public boolean hasStickers() {
        return stickers != null
                && !stickers.isEmpty();
    }

    public String getLabel() {
        return label;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies the given items into the group's own list rather than keeping the caller's list; the
     * list is recreated first if it is null.
     */
    public void setStickers(List<StickerItem> stickerList) {
        if(stickers == null) {
            stickers = new ArrayList<>();
        }
        stickers.clear();
        stickers.addAll(stickerList);
    }
}
