/*
 * Factory that wraps a path in a new FileSystemException without throwing it.
 */
package app.ui;

import java.nio.file.FileSystemException;

public final class FileErrors {
  public static FileSystemException create(String path) {
    return new FileSystemException(path);
  }
}
