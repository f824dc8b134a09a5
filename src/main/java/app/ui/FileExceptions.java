/*
 * Builds, without throwing, a NoSuchFileException from a file, other path and reason.
 */
package app.ui;

import java.nio.file.NoSuchFileException;

public final class FileExceptions {
    public static NoSuchFileException create(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
