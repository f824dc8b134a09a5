/*
 * Declares writing a named, typed file with a cache directory, a factory that produces runners,
 * and three mode constants.
 */
package app.ui;

import java.io.File;

public interface FileTaskRunner {
    public static final int MODE_COPY = 0x01;
    public static final int MODE_MOVE = 0x02;
    public static final int MODE_LINK = 0x03;
    public int writeFile(String path, File cacheDir, String fileName, String mimeType);

    public interface FileTaskFactory {
        public FileTaskRunner create();
    }
}
