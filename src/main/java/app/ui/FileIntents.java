package app.ui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the files that messages carry.
 */
public final class FileIntents {
    private FileIntents() {
    }

    /** The bytes of the file at path, or an empty array when it can't be read. */
    public static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
