package app.ui;

/**
 * Use {@link #fromFileName(String)} to get the instance of the file extension and
 * {@link #getTempName()} to get the temporary file suffix for writing to
 */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    /**
     * The first suffix match in declaration order wins. Names that match none are logged and
     * treated as JSON.
     */
    public static FileExtension fromFileName(String fileName) {
        for (FileExtension extension : FileExtension.values()) {
            if (fileName.endsWith(extension.extension)) {
                return extension;
            }
        }
        Log2.warn("Unable to find correct extension for " + fileName);
        return JSON;
    }

    /**
     * For example, ZIP gives ".temp.zip".
     */
    public String getTempName() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
