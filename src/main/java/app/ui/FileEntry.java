/*
 * Mutable holder for a file's name, path, MIME type, thumbnail bytes, width, height and selection
 * flag. Each field has a getter and a setter except name, which uses setName and getName.
 */
package app.ui;

public class FileEntry {

    public String name;
    public int width;
    public String path;
    public String mimeType;
    public int height;
    /**
     * The constructor and setter store the array reference itself, so later changes to the
     * caller's array show through here.
     */
    public byte[] thumbnail;
    public boolean selected;

    /**
     * Parameter order differs from field order: width and height come after the thumbnail, and
     * selected comes last.
     */
    public FileEntry(String name, String path, String mimeType, byte[] thumbnail, int width, int height, boolean selected) {
        this.name = name;
        this.path = path;
        this.mimeType = mimeType;
        this.thumbnail = thumbnail;
        this.width = width;
        this.height = height;
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeight() {
        return this.height;
    }

    public String getName() {
        return this.name;
    }

    public int getWidth() {
        return this.width;
    }

    public byte[] getThumbnail() {
        return this.thumbnail;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public void setThumbnail(byte[] value) {
        this.thumbnail = value;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setMimeType(String str) {
        this.mimeType = str;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

}
