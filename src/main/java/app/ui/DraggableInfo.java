package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

/**
 * Where an image sat on screen before the viewer opened it (window position and size) and the
 * image's width-to-height ratio; the viewer grows the image out of that place.
 */
public final class DraggableInfo implements Serializable {
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float scaledRatio;

    public DraggableInfo(int left, int top, int width, int height, float scaledRatio) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.scaledRatio = scaledRatio;
    }

    /** Each set mask bit (1 left, 2 top, 4 width, 8 height, 16 ratio) takes 0 for that argument. */
    public DraggableInfo(int left, int top, int width, int height, float scaledRatio, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : left, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : width,
                (mask & 8) != 0 ? 0 : height, (mask & 16) != 0 ? 0f : scaledRatio);
    }

    public boolean isValid() {
        return width > 0 && height > 0;
    }
}
