/*
 * Serializable value holder for an image entry: two image strings, a DraggableInfo, a size and a
 * download flag. The positional componentN accessors, copy, equals, hashCode and toString treat
 * all five fields as the value. The masked constructor and copy$default take a default or the
 * existing value for any field whose bit is set, so callers can pass only some arguments. The two
 * strings and the DraggableInfo stay mutable through setters and fillMissingImage, while size and
 * flag are fixed at construction.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.Serializable;

public final class DraggableImageInfo implements Serializable {
    /**
     * Public and mutable, so reassigning any of these three fields changes equals and hashCode
     * results.
     */
    @NotNull
    public String originImg;
    @NotNull
    public String thumbnailImg;
    @NotNull
    public DraggableInfo draggableInfo;
    public final long imageSize;
    public final boolean imageCanDown;

    public DraggableImageInfo() {
        // Mask 31 sets all five bits, giving two empty strings, a DraggableInfo built from its own
        // defaults, size 0 and imageCanDown true.
        this(null, null, null, 0L, false, 31, null);
    }

    @NotNull
    public static DraggableImageInfo copy$default(DraggableImageInfo draggableImageInfo, String originImg, String thumbnailImg, DraggableInfo draggableInfo, long imageSize, boolean imageCanDown, int mask, Object obj) {
        // Each set mask bit keeps this object's current field and each clear bit takes the
        // argument; for example mask 3 keeps both image strings and replaces the DraggableInfo,
        // size and flag.
        return draggableImageInfo.copy((mask & 1) != 0 ? draggableImageInfo.originImg : originImg,
                (mask & 2) != 0 ? draggableImageInfo.thumbnailImg : thumbnailImg,
                (mask & 4) != 0 ? draggableImageInfo.draggableInfo : draggableInfo,
                (mask & 8) != 0 ? draggableImageInfo.imageSize : imageSize,
                (mask & 0x10) != 0 ? draggableImageInfo.imageCanDown : imageCanDown);
    }

    @NotNull
    public final DraggableInfo getDraggableInfo() {
        return draggableInfo;
    }

    // When only one of the two image urls is set, copy it into the other one
    public final void fillMissingImage() {
        // Three cases: with both set nothing changes; with only the thumbnail set it is copied
        // into originImg; every other case copies originImg into thumbnailImg, so with both empty
        // nothing visible changes.
        if (originImg.length() > 0 && thumbnailImg.length() > 0) {
            return;
        }
        if (originImg.length() == 0 && thumbnailImg.length() > 0) {
            originImg = thumbnailImg;
        } else {
            thumbnailImg = originImg;
        }
    }

    @NotNull
    public final String component1() {
        return originImg;
    }

    @NotNull
    public final String component2() {
        return thumbnailImg;
    }

    @NotNull
    public final DraggableInfo component3() {
        return draggableInfo;
    }

    /**
     * component4 and component5 follow constructor order, imageSize fourth and imageCanDown fifth,
     * whatever their placement here.
     */
    public final boolean component5() {
        return imageCanDown;
    }

    public final long component4() {
        return imageSize;
    }

    @NotNull
    public final DraggableImageInfo copy(@NotNull String originImg, @NotNull String thumbnailImg, @NotNull DraggableInfo draggableInfo, long imageSize, boolean imageCanDown) {
        // Arguments are checked for null before a new instance is built; the current object is
        // left untouched.
        Intrinsics.checkNotNullParameter(originImg, "originImg");
        Intrinsics.checkNotNullParameter(thumbnailImg, "thumbnailImg");
        Intrinsics.checkNotNullParameter(draggableInfo, "draggableInfo");
        return new DraggableImageInfo(originImg, thumbnailImg, draggableInfo, imageSize, imageCanDown);
    }

    public final boolean getImageCanDown() {
        return imageCanDown;
    }

    public final long getImageSize() {
        return imageSize;
    }

    @NotNull
    public final String getOriginImg() {
        return originImg;
    }

    public final void setDraggableInfo(@NotNull DraggableInfo draggableInfo) {
        Intrinsics.checkNotNullParameter(draggableInfo, "<set-?>");
        this.draggableInfo = draggableInfo;
    }

    @NotNull
    public final String getThumbnailImg() {
        return thumbnailImg;
    }

    public final void setOriginImg(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        originImg = s;
    }

    public final void setThumbnailImg(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        thumbnailImg = s;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof DraggableImageInfo) {
                DraggableImageInfo other = (DraggableImageInfo) o;
                // Strings and DraggableInfo compare by equals, size and flag by value; any
                // mismatch falls through to false.
                if (Intrinsics.areEqual(originImg, other.originImg) && Intrinsics.areEqual(thumbnailImg, other.thumbnailImg)
                        && Intrinsics.areEqual(draggableInfo, other.draggableInfo)
                        && imageSize == other.imageSize && imageCanDown == other.imageCanDown) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String s = originImg;
        int i = (s != null ? s.hashCode() : 0) * 31;
        String s1 = thumbnailImg;
        int i1 = (i + (s1 != null ? s1.hashCode() : 0)) * 31;
        DraggableInfo info = draggableInfo;
        int i2 = (i1 + (info != null ? info.hashCode() : 0)) * 31;
        long l = imageSize;
        int i3 = imageCanDown ? 1 : 0;
        // Each field is folded in with a multiplier of 31; the long is reduced to an int by xoring
        // its high and low halves, and the flag adds 1 or 0.
        return (i2 + (int) (l ^ l >>> 32)) * 31 + (i3 != 0 ? 1 : i3);
    }

    @Override
    @NotNull
    public String toString() {
        return "DraggableImageInfo(originImg=" + originImg + ", thumbnailImg=" + thumbnailImg + ", draggableInfo=" + draggableInfo
                + ", imageSize=" + imageSize + ", imageCanDown=" + imageCanDown + ")";
    }

    public DraggableImageInfo(@NotNull String originImg, @NotNull String thumbnailImg, @NotNull DraggableInfo draggableInfo, long imageSize, boolean imageCanDown) {
        Intrinsics.checkNotNullParameter(originImg, "originImg");
        Intrinsics.checkNotNullParameter(thumbnailImg, "thumbnailImg");
        Intrinsics.checkNotNullParameter(draggableInfo, "draggableInfo");
        this.originImg = originImg;
        this.thumbnailImg = thumbnailImg;
        this.draggableInfo = draggableInfo;
        this.imageSize = imageSize;
        this.imageCanDown = imageCanDown;
    }

    public DraggableImageInfo(String originImg, String thumbnailImg, DraggableInfo draggableInfo, long imageSize, boolean imageCanDown, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 empty the two strings, bit 4 builds a default DraggableInfo, bit 8 makes
        // size 0 and bit 16 makes the flag true; unset bits pass the argument through.
        this((mask & 1) != 0 ? "" : originImg, (mask & 2) == 0 ? thumbnailImg : "",
                (mask & 4) != 0 ? new DraggableInfo(0, 0, 0, 0, 0.0F, 31, null) : draggableInfo,
                (mask & 8) != 0 ? 0L : imageSize, (mask & 0x10) != 0 ? true : imageCanDown);
    }
}
