/*
 * Receives level, depth, scale, offset and label values; exposes timestamp, name and title.
 */
package app.ui;

public interface ValueListener {
    void setLevel(int level);

    void setDepth(int depth);

    void setScale(float scale);

    void setOffset(int x, int y);

    void setLabel(String str);

    long getTimestamp();

    String getName();

    String getTitle();
}
