package app.ui;

import android.content.Context;

/**
 * Start-up work for a signed-in user, run off the main thread once the IM client is up: preInit
 * loads the recent emoji list, init the recent stickers.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void preInit(Context context) {
        EmojiStickerStore.getRecentEmojis(context);
    }

    public static void init(Context context) {
        EmojiStickerStore.getRecentStickers(context);
    }
}
