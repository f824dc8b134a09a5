package app.ui;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/** The collected stickers' files, as the sticker screens list them. */
public final class StickerListUtils {
    private StickerListUtils() {
    }

    /** Drops what is no sticker image: directories and hidden files; the order is kept, after the add tile. */
    public static void prepareFiles(List<File> files) {
        Iterator<File> it = files.iterator();
        while (it.hasNext()) {
            File file = it.next();
            if (file.isDirectory() || file.getName().startsWith(".")) {
                it.remove();
            }
        }
        files.add(0, new File(StickerManager.ADD_FILE_NAME));
    }
}
