/*
 * Keeps two most-recent-first histories, emojis capped at 14 and stickers at 10, in static lists
 * that are loaded from JSON files in the app's files directory on first use. Every mutating method
 * first makes sure its list is loaded, changes it in memory, then hands the whole list to the
 * diskIO executor to be rewritten as JSON. Callers get the shared list instances, so a list
 * returned by a getter reflects later adds, removals and replacements.
 */
package app.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lqr.emoji.model.EmojiItem;
import com.lqr.emoji.model.StickerItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EmojiStickerStore {
    public static final String EMOJI_FILE = "emoji.json";
    public static final String STICKER_FILE = "sticker.json";
    public static final int MAX_EMOJI_HISTORY = 14;
    public static final int MAX_STICKER_HISTORY = 10;
    /**
     * Null until first read. After that the in-memory list is what the methods change, and the
     * file is only written, not read again.
     */
    public static List<EmojiItem> recentEmojis;
    public static List<StickerItem> recentStickers;

    /**
     * Returns at once and the write runs later on AppExecutors' diskIO executor, so the file can
     * lag behind the in-memory list.
     */
    public static void saveListAsync(Context context, String fileName, List<?> list) {
        AppExecutors.getInstance().diskIO().execute(() -> writeListToFile(list, context, fileName));
    }

    public static void writeListToFile(List list, Context context, String fileName) {
        Gson gson = new Gson();
        try {
            // 创建list的副本，并将副本传递给toJson方法
            List<?> copyList = new ArrayList<>(list);
            // Overwrites the whole file each time. An IOException is swallowed, so the caller gets
            // no signal that the write did not happen.
            FileOutputStream fos = new FileOutputStream(new File(context.getFilesDir(), fileName));
            fos.write(gson.toJson(copyList).getBytes());
            fos.close();
        } catch (IOException ignored) {
        }
    }

    public static List<EmojiItem> getRecentEmojis(Context context) {
        if (recentEmojis == null) {
            recentEmojis = readList(context, EMOJI_FILE, EmojiItem.class);
        }
        return recentEmojis;
    }

    public static void addRecentEmoji(Context context, EmojiItem emoji) {
        if (recentEmojis == null) {
            recentEmojis = readList(context, EMOJI_FILE, EmojiItem.class);
        }
        // Removing an equal item first keeps each emoji at most once and moves a reused one to the
        // front. With 14 entries, re-adding the fifth still leaves 14. Adding a new one makes 15,
        // and the oldest (last) entry is dropped.
        recentEmojis.remove(emoji);
        recentEmojis.add(0, emoji);
        if (recentEmojis.size() > MAX_EMOJI_HISTORY) {
            recentEmojis.remove(recentEmojis.size() - 1);
        }
        saveListAsync(context, EMOJI_FILE, recentEmojis);
    }

    public static void removeRecentEmoji(Context context, EmojiItem emoji) {
        if (recentEmojis == null) {
            recentEmojis = readList(context, EMOJI_FILE, EmojiItem.class);
        }
        recentEmojis.remove(emoji);
        saveListAsync(context, EMOJI_FILE, recentEmojis);
    }

    public static void clearRecentEmojis(Context context) {
        recentEmojis = new ArrayList<>();
        saveListAsync(context, EMOJI_FILE, recentEmojis);
    }

    public static List<StickerItem> getRecentStickers(Context context) {
        if (recentStickers == null) {
            recentStickers = readList(context, STICKER_FILE, StickerItem.class);
        }
        return recentStickers;
    }

    public static void addRecentSticker(Context context, StickerItem sticker) {
        if (recentStickers == null) {
            recentStickers = readList(context, STICKER_FILE, StickerItem.class);
        }
        // Same move-to-front and trim as for emojis, with a cap of 10.
        recentStickers.remove(sticker);
        recentStickers.add(0, sticker);
        if (recentStickers.size() > MAX_STICKER_HISTORY) {
            recentStickers.remove(recentStickers.size() - 1);
        }
        saveListAsync(context, STICKER_FILE, recentStickers);
    }

    public static void removeRecentSticker(Context context, StickerItem sticker) {
        if (recentStickers == null) {
            recentStickers = readList(context, STICKER_FILE, StickerItem.class);
        }
        recentStickers.remove(sticker);
        saveListAsync(context, STICKER_FILE, recentStickers);
    }

    public static void clearRecentStickers(Context context) {
        recentStickers = new ArrayList<>();
        saveListAsync(context, STICKER_FILE, recentStickers);
    }

    /** Drops the stickers from the recent ones, which are read first when not yet loaded. */
    public static void removeStickers(Context context, List<StickerItem> cached) {
        getRecentStickers(context).removeAll(cached);
        // recentStickers is non-null here because getRecentStickers on the line above has loaded
        // it.
        saveListAsync(context, STICKER_FILE, recentStickers);
    }

    /**
     * Builds an ArrayList type for clz so Gson returns a mutable list that callers can add to and
     * remove from. A missing file, a read error, bad JSON, a null result or an empty array all
     * give a new empty ArrayList.
     */
    public static <T> List<T> readList(Context context, String fileName, Class<T> clz) {
        Gson gson = new Gson();
        Type type = TypeToken.getParameterized(ArrayList.class, clz).getType();
        try {
            FileInputStream fis = new FileInputStream(new File(context.getFilesDir(), fileName));
            List<T> list = gson.fromJson(new InputStreamReader(fis), type);
            fis.close();
            if (list != null && !list.isEmpty()) {
                return list;
            }
        } catch (IOException | JsonParseException ignored) {
        }
        return new ArrayList<>();
    }

    public static void replaceRecentEmoji(Context context, EmojiItem oldItem, EmojiItem newItem) {
        if (recentEmojis == null) {
            recentEmojis = readList(context, EMOJI_FILE, EmojiItem.class);
        }
        // indexOf uses equals, so only the first equal entry is replaced. When nothing matches,
        // nothing is written.
        int index = recentEmojis.indexOf(oldItem);
        if (index != -1) {
            recentEmojis.set(index, newItem);
            saveListAsync(context, EMOJI_FILE, recentEmojis);
        }
    }

    public static void replaceRecentSticker(Context context, StickerItem oldItem, StickerItem newItem) {
        if (recentStickers == null) {
            recentStickers = readList(context, STICKER_FILE, StickerItem.class);
        }
        int index = recentStickers.indexOf(oldItem);
        if (index != -1) {
            recentStickers.set(index, newItem);
            saveListAsync(context, STICKER_FILE, recentStickers);
        }
    }

    /**
     * Each old item found in recentStickers is replaced by the newList entry at its position in
     * unCachedOldList.
     */
    public static void replaceStickers(Context context, List<StickerItem> unCachedOldList, List<StickerItem> newList) {
        List<StickerItem> recent = getRecentStickers(context);
        for (StickerItem oldItem : unCachedOldList) {
            int index = recent.indexOf(oldItem);
            if (index != -1) {
                // The replacement is looked up by the old item's first index in unCachedOldList,
                // so newList must be at least that long. With old [a,b], new [a2,b2] and recent
                // [b,x], the b at index 0 becomes b2.
                recent.set(index, newList.get(unCachedOldList.indexOf(oldItem)));
            }
        }
        saveListAsync(context, STICKER_FILE, recent);
    }
}
