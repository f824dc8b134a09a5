package app.ui;

import java.io.File;

/** The extension of a file's name. */
public final class FileExtensions {
    private FileExtensions() {
    }

    /** What follows the last dot of the name, or "" when there is none. */
    public static String extensionOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
