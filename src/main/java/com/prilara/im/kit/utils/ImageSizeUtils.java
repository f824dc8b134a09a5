package com.prilara.im.kit.utils;

/** Sizes of the images that the chat rows show. */
public final class ImageSizeUtils {
    /** The longer side of a thumbnail, in pixels. */
    public static final int THUMBNAIL_SIZE = 200;

    private ImageSizeUtils() {
    }

    /** The size of width x height scaled, keeping its ratio, so that its longer side is THUMBNAIL_SIZE; 0 x 0 when a side isn't positive. */
    public static int[] getScaledSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return new int[]{0, 0};
        }
        float scale = THUMBNAIL_SIZE / (float) Math.max(width, height);
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }
}
