package app.ui;

import com.lqr.emoji.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker stores of the emoji panel; the current one is the collected stickers, kept in the order the
 * sticker screen leaves them. The add tile is the entry of that name at the head of the list.
 */
public final class StickerManager {
    public static final String ADD_FILE_NAME = "sticker_add";
    public static final String PLACEHOLDER_FILE_NAME = ADD_FILE_NAME;
    private static final StickerManager CURRENT = new StickerManager();
    private final List<StickerStore> stores = new ArrayList<>();

    private StickerManager() {
        stores.add(new StickerStore());
    }

    public static StickerManager current() {
        return CURRENT;
    }

    public List<StickerStore> getStickerStores() {
        return stores;
    }

    public int getCurrentStoreKey() {
        return 0;
    }

    /** One store's stickers, in order. */
    public static class StickerStore {
        public final List<StickerItem> stickers = new ArrayList<>();

        public void saveStickers(List<StickerItem> items) {
            stickers.clear();
            stickers.addAll(items);
        }
    }
}
