/*
 * An immutable value describing a toast: optional text, a content id, a color resource id, an
 * auto-cancel flag and a network-error flag. The no-argument constructor goes through the mask
 * constructor with every bit set. That gives an empty content string, contentId -1, the default
 * toast color, auto-cancel true and isNetError false. copyWithDefaults derives modified copies.
 * equals and hashCode cover all five fields in declaration order.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class BaseToastModel {
    @Nullable
    public final String content;
    public final int contentId;
    public final int colorId;
    public final boolean canAutoCancel;
    public final boolean isNetError;

    public BaseToastModel() {
        // 31 is 0x1F, which sets bits 1, 2, 4, 8 and 16, so every parameter takes its default and
        // the null, 0 and false arguments are ignored.
        this(null, 0, 0, false, false, 31, null);
    }

    // mask中置位的参数沿用原对象的值
    public static BaseToastModel copyWithDefaults(BaseToastModel model, String content, int contentId, int colorId,
                                                  boolean canAutoCancel, boolean isNetError, int mask, Object marker) {
        // With mask 0x10, model.isNetError is kept and the other four come from the arguments.
        // With mask 0, every argument is used. The marker is ignored.
        return model.copy((mask & 1) != 0 ? model.content : content, (mask & 2) != 0 ? model.contentId : contentId,
                (mask & 4) != 0 ? model.colorId : colorId, (mask & 8) != 0 ? model.canAutoCancel : canAutoCancel,
                (mask & 0x10) != 0 ? model.isNetError : isNetError);
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final int getContentId() {
        return this.contentId;
    }

    public final int getColorId() {
        return this.colorId;
    }

    public final boolean getCanAutoCancel() {
        return this.canAutoCancel;
    }

    public final boolean isNetError() {
        return this.isNetError;
    }

    /**
     * The componentN accessors return the fields in constructor order, for destructuring.
     */
    @Nullable
    public final String component1() {
        return this.content;
    }

    public final int component2() {
        return this.contentId;
    }

    public final int component3() {
        return this.colorId;
    }

    public final boolean component4() {
        return this.canAutoCancel;
    }

    public final boolean component5() {
        return this.isNetError;
    }

    @NotNull
    public final BaseToastModel copy(@Nullable String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError) {
        // Always builds a new instance; this object is never modified.
        return new BaseToastModel(content, contentId, colorId, canAutoCancel, isNetError);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseToastModel)) {
            return false;
        }
        BaseToastModel model = (BaseToastModel) other;
        // content is compared null-safely, with two nulls equal; the other four fields are
        // primitives compared directly.
        if (!Intrinsics.areEqual(content, model.content)) {
            return false;
        }
        if (contentId != model.contentId) {
            return false;
        }
        if (colorId != model.colorId) {
            return false;
        }
        if (canAutoCancel != model.canAutoCancel) {
            return false;
        }
        return isNetError == model.isNetError;
    }

    @Override
    public int hashCode() {
        String text = content;
        // Combines the five field hashes in field order with the 31 multiplier; null content
        // counts as 0, which keeps it in line with equals.
        return ((((text == null ? 0 : text.hashCode()) * 31 + Integer.hashCode(contentId)) * 31 + Integer.hashCode(colorId))
                * 31 + Boolean.hashCode(canAutoCancel)) * 31 + Boolean.hashCode(isNetError);
    }

    @Override
    @NotNull
    public String toString() {
        // A null content prints as "null".
        return "BaseToastModel(content=" + content + ", contentId=" + contentId + ", colorId=" + colorId
                + ", canAutoCancel=" + canAutoCancel + ", isNetError=" + isNetError + ")";
    }

    /**
     * No checks are made: null content and any int values are accepted as given.
     */
    public BaseToastModel(@Nullable String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError) {
        this.content = content;
        this.contentId = contentId;
        this.colorId = colorId;
        this.canAutoCancel = canAutoCancel;
        this.isNetError = isNetError;
    }

    // 默认参数构造：mask中置位的参数取默认值
    public BaseToastModel(String content, int contentId, int colorId, boolean canAutoCancel, boolean isNetError,
                          int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With mask 10 (2 | 8), contentId becomes -1 and canAutoCancel becomes true; content,
        // colorId and isNetError come from the arguments.
        this((mask & 1) != 0 ? "" : content, (mask & 2) != 0 ? -1 : contentId,
                (mask & 4) != 0 ? com.prilara.im.base.R.color.toast_default_color : colorId, (mask & 8) != 0 ? true : canAutoCancel,
                (mask & 0x10) != 0 ? false : isNetError);
    }

}
