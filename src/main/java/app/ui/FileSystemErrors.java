/*
 * Static factory that builds a FileSystemException from a file, an other file and a reason string.
 */
package app.ui;

import java.nio.file.FileSystemException;

public final class FileSystemErrors {
    public static FileSystemException create(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
