/*
 * Turns image URLs, optionally paired with on-screen views, into DraggableImageInfo entries and
 * starts ImagesViewerActivity with them and a start index. Every public show method ends in
 * showImagesWithViews or showImagesWithView. Both build one entry per ImageInfo through createInfo
 * and differ only in how views are matched to images. The static $default helpers fill in omitted
 * arguments from a bit mask and then forward. The class keeps no instance fields, so the shared
 * INSTANCE holds no state between calls.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.view.View;

import com.draggable.library.extension.ImagesViewerActivity;

import java.util.ArrayList;
import java.util.List;

public final class ImageViewer {
    public static final ImageViewer INSTANCE = new ImageViewer();
    public static final String TAG;

    /**
     * Immutable value holding a thumbnail URL, an origin URL and a file size for one image.
     */
    public static final class ImageInfo {
        public final long fileSize;
        @NotNull
        public final String originUrl;
        @NotNull
        public final String thumbnailUrl;

        public ImageInfo(@NotNull String thumbnailUrl, @NotNull String originUrl, long fileSize) {
            Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
            Intrinsics.checkNotNullParameter(originUrl, "originUrl");
            this.thumbnailUrl = thumbnailUrl;
            this.originUrl = originUrl;
            this.fileSize = fileSize;
        }

        @NotNull
        public final String getThumbnailUrl() {
            return this.thumbnailUrl;
        }

        @NotNull
        public final String getOriginUrl() {
            return this.originUrl;
        }

        public final long getFileSize() {
            return this.fileSize;
        }

        /**
         * Bit 2 of the mask replaces originUrl with an empty string and bit 4 replaces fileSize
         * with 0, and the marker is ignored. For example, mask 4 with fileSize 500 stores 0.
         */
        public ImageInfo(String thumbnailUrl, String originUrl, long fileSize, int mask, DefaultConstructorMarker marker) {
            this(thumbnailUrl, (mask & 2) != 0 ? "" : originUrl, (mask & 4) != 0 ? 0L : fileSize);
        }
    }

    static {
        Class<ImageViewer> cls = ImageViewer.class;
        // Evaluates to "ImageViewer", the simple name of this class.
        TAG = cls.getSimpleName();
    }

    /**
     * Bit 8 sets fileSize to 0 and bit 16 sets showCount to true, and other arguments pass
     * through. Mask 24 applies both, whatever values were passed.
     */
    public static DraggableImageInfo createInfo$default(ImageViewer imageViewer, View view, String originUrl, String thumbnailUrl, long fileSize, boolean showCount, int mask, Object marker) {
        if ((mask & 8) != 0) {
            fileSize = 0L;
        }
        if ((mask & 16) != 0) {
            showCount = true;
        }
        return imageViewer.createInfo(view, originUrl, thumbnailUrl, fileSize, showCount);
    }

    /**
     * Bit 8 resets index to 0 and bit 16 forces showCount to true before forwarding.
     */
    public static void showImagesWithViews$default(ImageViewer imageViewer, Context context, List views, List imgInfos, int index, boolean showCount, int mask, Object marker) {
        if ((mask & 8) != 0) {
            index = 0;
        }
        if ((mask & 16) != 0) {
            showCount = true;
        }
        imageViewer.showImagesWithViews(context, views, imgInfos, index, showCount);
    }

    /**
     * Here the bits are shifted: bit 4 resets index to 0 and bit 8 forces showCount to true.
     */
    public static void showImages$default(ImageViewer imageViewer, Context context, List images, int index, boolean showCount, int mask, Object marker) {
        if ((mask & 4) != 0) {
            index = 0;
        }
        if ((mask & 8) != 0) {
            showCount = true;
        }
        imageViewer.showImages(context, images, index, showCount);
    }

    /**
     * Bit 8 resets index to 0 and bit 16 forces showCount to true, the same bits as the views
     * variant.
     */
    public static void showImagesWithView$default(ImageViewer imageViewer, Context context, View view, List imgInfos, int index, boolean showCount, int mask, Object marker) {
        if ((mask & 8) != 0) {
            index = 0;
        }
        if ((mask & 16) != 0) {
            showCount = true;
        }
        imageViewer.showImagesWithView(context, view, imgInfos, index, showCount);
    }

    /**
     * Bit 4 clears thumbUrl to empty, bit 8 drops the view and bit 16 forces showCount to true.
     */
    public static void showImage$default(ImageViewer imageViewer, Context context, String url, String thumbUrl, View view, boolean showCount, int mask, Object marker) {
        if ((mask & 4) != 0) {
            thumbUrl = "";
        }
        if ((mask & 8) != 0) {
            view = null;
        }
        if ((mask & 16) != 0) {
            showCount = true;
        }
        imageViewer.showImage(context, url, thumbUrl, view, showCount);
    }

    /**
     * Bit 4 drops the view and bit 8 forces showCount to true.
     */
    public static void showSingleImage$default(ImageViewer imageViewer, Context context, ImageInfo imageInfo, View view, boolean showCount, int mask, Object marker) {
        if ((mask & 4) != 0) {
            view = null;
        }
        if ((mask & 8) != 0) {
            showCount = true;
        }
        imageViewer.showSingleImage(context, imageInfo, view, showCount);
    }

    public final void showImage(@NotNull Context context, @NotNull String url, @NotNull String thumbUrl, @Nullable View view, boolean showCount) {
        List list;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        if (view == null) {
            list = null;
        } else {
            list = CollectionsKt.listOf(view);
        }
        // Builds one ImageInfo with thumbUrl first and url second, with size 0 through mask 4.
        // Mask 8 opens it at index 0, and because bit 16 is clear, showCount is kept as given.
        showImagesWithViews$default(this, context, list, CollectionsKt.listOf(new ImageInfo(thumbUrl, url, 0L, 4, null)), 0, showCount, 8, null);
    }


    /**
     * With a view, it records the view's window position and its current width and height. A view
     * that has not been laid out yet reports 0 for both. Without a view, it passes null instead.
     * fillMissingImage runs on the entry in both cases before it is returned.
     */
    public final DraggableImageInfo createInfo(View view, String originUrl, String thumbnailUrl, long fileSize, boolean showCount) {
        DraggableImageInfo info;
        if (view == null) {
            info = new DraggableImageInfo(originUrl, thumbnailUrl, null, fileSize, showCount, 4, null);
        } else {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            info = new DraggableImageInfo(originUrl, thumbnailUrl, new DraggableInfo(location[0], location[1], view.getWidth(), view.getHeight(), 0.0f, 16, null), fileSize, showCount);
        }
        info.fillMissingImage();
        return info;
    }

    public final void showImages(@NotNull Context context, @NotNull List<String> images, int index, boolean showCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(images, "images");
        ArrayList<ImageInfo> imgInfos = new ArrayList<>();
        for (String image : images) {
            // Each string serves as both thumbnail and origin URL, with file size 0.
            imgInfos.add(new ImageInfo(image, image, 0L, 4, null));
        }
        // Passes no view, so no entry gets a location, and index is forwarded unchecked.
        showImagesWithView(context, null, imgInfos, index, showCount);
    }

    public final void showImagesWithViews(@NotNull Context context, @Nullable List<? extends View> views, @NotNull List<ImageInfo> imgInfos, int index, boolean showCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imgInfos, "imgInfos");
        // An empty list returns early, and no activity is started.
        if (imgInfos.isEmpty()) {
            return;
        }
        ArrayList<DraggableImageInfo> infos = new ArrayList<>();
        int position = 0;
        for (Object item : imgInfos) {
            int next = position + 1;
            // The position turns negative only after more than Integer.MAX_VALUE items, and then
            // the loop throws instead of continuing.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ImageInfo imgInfo = (ImageInfo) item;
            // Each image takes the view at its own position, if there is one
            if (views != null && position < views.size()) {
                infos.add(INSTANCE.createInfo(views.get(position), imgInfo.getOriginUrl(), imgInfo.getThumbnailUrl(), imgInfo.getFileSize(), showCount));
            } else {
                // Images beyond the end of the views list, or all of them when views is null, get
                // no location. With 3 images and 2 views, only the third entry has none.
                infos.add(INSTANCE.createInfo(null, imgInfo.getOriginUrl(), imgInfo.getThumbnailUrl(), imgInfo.getFileSize(), showCount));
            }
            position = next;
        }
        // The index is not checked against the number of entries before it is handed to the
        // activity.
        ImagesViewerActivity.Companion.start(context, infos, index);
    }

    public final void showImagesWithView(@NotNull Context context, @Nullable View view, @NotNull List<ImageInfo> imgInfos, int index, boolean showCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imgInfos, "imgInfos");
        // Returns without starting anything when there are no images.
        if (imgInfos.isEmpty()) {
            return;
        }
        ArrayList<DraggableImageInfo> infos = new ArrayList<>();
        int position = 0;
        for (Object item : imgInfos) {
            int next = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ImageInfo imgInfo = (ImageInfo) item;
            // Only the image at the start index is tied to the given view
            if (view != null && position == index) {
                infos.add(INSTANCE.createInfo(view, imgInfo.getOriginUrl(), imgInfo.getThumbnailUrl(), imgInfo.getFileSize(), showCount));
            } else {
                // If index lies outside the list, no entry is tied to the view. With 4 images and
                // index 2, only entry 2 gets the view's location.
                infos.add(INSTANCE.createInfo(null, imgInfo.getOriginUrl(), imgInfo.getThumbnailUrl(), imgInfo.getFileSize(), showCount));
            }
            position = next;
        }
        ImagesViewerActivity.Companion.start(context, infos, index);
    }

    public final void showSingleImage(@NotNull Context context, @NotNull ImageInfo imgInfo, @Nullable View view, boolean showCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imgInfo, "imgInfo");
        // Works like showImage but takes a prepared ImageInfo, so its file size is kept instead of
        // being forced to 0.
        showImagesWithViews$default(this, context, view == null ? null : CollectionsKt.listOf(view), CollectionsKt.listOf(imgInfo), 0, showCount, 8, null);
    }
}
