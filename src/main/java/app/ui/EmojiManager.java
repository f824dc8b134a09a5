/*
 * Reads an emoji catalog XML from assets when the class loads, filling a map of every entry by
 * numeric id and a list of the default catalog's entries, then serves drawables decoded from asset
 * images. The static block calls loadCatalog, whose EmojiCatalogParser writes straight into the
 * shared list and map. getDrawableForText turns a list index into an id for getEmojiDrawable,
 * which reads bitmapCache and falls back to loadBitmap, which fills it.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Xml;

import com.lqr.emoji.model.EmojiItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EmojiManager {
    public static final int CACHE_SIZE = 1024;
    public static final String EMOJI_ASSET_DIR = "emoji/";
    public static final List<EmojiItem> EMOJIS;
    /**
     * Keyed by asset path; with sizeOf not overridden, LruCache counts entries, so it holds up to
     * 1024 bitmaps.
     */
    public static LruCache<String, Bitmap> bitmapCache;
    public static final Map<Integer, EmojiItem> emojisById;
    public static Pattern emojiPattern;

    static {
        EMOJIS = new ArrayList<>();
        emojisById = new HashMap<>();
        // EmojiKit must already hold a context when this class is first used, since the catalog is
        // read from its assets here.
        loadCatalog(EmojiKit.getContext(), "emoji/emoji.xml");
        emojiPattern = createEmojiPattern();
        bitmapCache = new LruCache<String, Bitmap>(1024) {
            @Override // android.util.LruCache
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // Runs on eviction, removal or replacement; the old bitmap is recycled unless the
                // same object was put back, so drawables from getEmojiDrawable that wrap it must
                // not be drawn afterwards.
                if (oldValue != newValue) {
                    oldValue.recycle();
                }
            }
        };
    }

    public static class EmojiCatalogParser extends DefaultHandler {
        public String catalogTitle;

        public EmojiCatalogParser() {
            this.catalogTitle = "";
        }

        /**
         * I/O and SAX errors are printed and swallowed, keeping whatever was parsed so far; any
         * other throwable is rethrown after the stream is closed.
         */
        public void loadXml(Context context, String fileName) {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(fileName);
                Xml.parse(inputStream, Xml.Encoding.UTF_8, this);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (SAXException e4) {
                e4.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                }
                throw th;
            }
        }

        @Override // org.xml.sax.helpers.DefaultHandler
        public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
            if (localName.equals("Catalog")) {
                // Later Emoticon elements take their path from this title; one that comes before
                // any Catalog gets the empty title, as in emoji//a.png.
                this.catalogTitle = attributes.getValue(uri, "Title");
            } else if (localName.equals("Emoticon")) {
                String attrTag = attributes.getValue(uri, "Tag");
                String attrFile = attributes.getValue(uri, "File");
                EmojiItem emojiItem = new EmojiItem(attrTag, EmojiManager.EMOJI_ASSET_DIR + this.catalogTitle + "/" + attrFile);
                // Integer.decode reads 0x10 as 16; a repeated tag replaces the earlier map entry
                // while the list keeps both, and a tag it cannot parse throws
                // NumberFormatException, which is not among the exceptions loadXml swallows.
                EmojiManager.getEmojisById().put(Integer.decode(attrTag), emojiItem);
                // Other catalogs are reachable only by id, never by list index.
                if (this.catalogTitle.equals("default")) {
                    EmojiManager.getEmojis().add(emojiItem);
                }
            }
        }
    }

    /**
     * A second call appends to the same list and map rather than replacing them.
     */
    public static final void loadCatalog(Context context, String assetPath) {
        EmojiCatalogParser parser = new EmojiCatalogParser();
        parser.loadXml(context, assetPath);
        int remainder = EMOJIS.size() % 1;
        if (remainder != 0) {
            int itemsToAdd = 1 - remainder;
            for (int i = 0; i < itemsToAdd; i++) {
                EMOJIS.add(new EmojiItem("", ""));
            }
        }
    }

    public static List getEmojis() {
        return EMOJIS;
    }

    public static Map getEmojisById() {
        return emojisById;
    }

    public static boolean hasEmoji(int key) {
        return emojisById.containsKey(Integer.valueOf(key));
    }

    public static int getEmojiCount() {
        return EMOJIS.size();
    }

    public static String getEmojiText(int index) {
        if (index < 0 || index >= EMOJIS.size()) {
            return null;
        }
        return EMOJIS.get(index).text;
    }

    /**
     * Out-of-range indexes and empty texts give null; a text such as 0x10 becomes id 16 for the id
     * lookup.
     */
    public static Drawable getDrawableForText(Context context, int index) {
        String text = null;
        if (index >= 0 && index < EMOJIS.size()) {
            text = EMOJIS.get(index).text;
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int emojiId = Integer.decode(text).intValue();
        return getEmojiDrawable(context, emojiId);
    }

    public static Drawable getEmojiDrawable(Context context, int id) {
        EmojiItem emoji = emojisById.get(Integer.valueOf(id));
        // Unknown ids and entries with empty text return null before any asset is read.
        if (emoji == null || TextUtils.isEmpty(emoji.text)) {
            return null;
        }
        Bitmap bitmap = bitmapCache.get(emoji.assetPath);
        if (bitmap == null) {
            bitmap = loadBitmap(context, emoji.assetPath);
        }
        BitmapDrawable result = new BitmapDrawable(context.getResources(), bitmap);
        return result;
    }

    public static final Pattern getEmojiPattern() {
        return emojiPattern;
    }

    public static Bitmap loadBitmap(Context context, String assetPath) {
        InputStream inputStream = null;
        try {
            Resources resources = context.getResources();
            // Emoji assets are drawn at 240 dpi and scaled to the screen density.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = 240;
            // With inDensity 240 on a 480 dpi screen, a 48 pixel wide asset decodes 96 pixels
            // wide.
            options.inScreenDensity = resources.getDisplayMetrics().densityDpi;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
            inputStream = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, new Rect(), options);
            // A failed decode returns null and is not cached, so the next request reads the asset
            // again.
            if (bitmap != null) {
                bitmapCache.put(assetPath, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static Pattern createEmojiPattern() {
        return Pattern.compile(getEmojiRegex());
    }

    /**
     * Matches an opening bracket, one to ten characters other than an opening bracket, then a
     * closing bracket, so [smile] matches and in [[a] only [a] does.
     */
    public static String getEmojiRegex() {
        return "\\[[^\\[]{1,10}\\]";
    }
}
