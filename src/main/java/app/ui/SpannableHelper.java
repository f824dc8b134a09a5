/*
 * Builds SpannableStrings that style parts of a text: by size, by color, or per ChangeItem with a
 * click handler plus a color, size or icon. Each part's start comes from y31.o00OO0O(content,
 * part, 0, false, 6, null), with -1 meaning no span is added, and its end is start plus the part's
 * length. The list methods pair the i-th string with the i-th value and need both lists non-empty
 * and of equal size; otherwise the text comes back unstyled. Only the span flag 17
 * (inclusive-exclusive) or 33 (exclusive-exclusive) differs between styling spans and click or
 * icon spans.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.List;

@SourceDebugExtension("SMAP\nSpannableHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpannableHelper.kt\ncom/qxda/im/base/util/spannable/SpannableHelper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,188:1\n1864#2,3:189\n1864#2,3:192\n1855#2,2:195\n*S KotlinDebug\n*F\n+ 1 SpannableHelper.kt\ncom/qxda/im/base/util/spannable/SpannableHelper\n*L\n59#1:189,3\n103#1:192,3\n130#1:195,2\n*E\n")
public final class SpannableHelper {
    @NotNull
    public static final SpannableHelper INSTANCE = new SpannableHelper();

    /**
     * Private constructor; INSTANCE is the only instance.
     */
    private SpannableHelper() {
    }

    @NotNull
    public final SpannableBuilder builder(@NotNull
    final TextView tv, @NotNull
    final String content) {
        SpannableBuilder builder = new SpannableBuilder();
        // The text is set before applyTo, and whatever applyTo returns is handed back.
        builder.setText(content);
        return builder.applyTo(tv);
    }

    @NotNull
    public final SpannableString sizeSpan(@NotNull
    final String content, @NotNull
    final String changeStr, final int size) {
        int start = y31.o00OO0O(content, changeStr, 0, false, 6, null);
        // Example: content "Total 42" with changeStr "42" at start 6 gives end 8, so the span
        // covers indices 6 to 7.
        int end = changeStr.length() + start;
        SpannableString string = new SpannableString(content);
        if (start != -1 && end != -1) {
            // AbsoluteSizeSpan(int) takes the size in pixels.
            string.setSpan(new AbsoluteSizeSpan(size), start, end, 17);
        }
        return string;
    }

    @NotNull
    public final SpannableString colorSpan(@NotNull
    final String content, @NotNull
    final String changeStr, final int color) {
        int start = y31.o00OO0O(content, changeStr, 0, false, 6, null);
        int end = changeStr.length() + start;
        SpannableString string = new SpannableString(content);
        if (start != -1 && end != -1) {
            string.setSpan(new ForegroundColorSpan(color), start, end, 17);
        }
        return string;
    }

    @NotNull
    public final SpannableString sizeSpans(@NotNull
    final String content, @NotNull
    final List<String> changeList, @NotNull
    final List<Integer> sizeList) {
        SpannableString string = new SpannableString(content);
        // A size mismatch disables all styling: two strings with one size give no spans at all.
        if (!changeList.isEmpty() && !sizeList.isEmpty() && changeList.size() == sizeList.size()) {
            int index = 0;
            for (String change : changeList) {
                int next = index + 1;
                // The index counts from zero beside the loop, so it can only go negative after int
                // overflow.
                if (index < 0) {
                    ooOOoo.OoooOoO();
                }
                int start = y31.o00OO0O(content, change, 0, false, 6, null);
                int end = change.length() + start;
                if (start != -1 && end != -1) {
                    // Example: changeList ["a","b"] with sizeList [12,16] sizes "a" at 12 px and
                    // "b" at 16 px.
                    string.setSpan(new AbsoluteSizeSpan(sizeList.get(index)), start, end, 17);
                }
                index = next;
            }
        }
        return string;
    }

    @NotNull
    public final SpannableString colorizeSpans(@NotNull
    final String content, @NotNull
    final List<String> changeList, @NotNull
    final List<Integer> colorList) {
        SpannableString string = new SpannableString(content);
        // Same pairing rule as sizeSpans, applied to foreground colors instead of sizes.
        if (!changeList.isEmpty() && !colorList.isEmpty() && changeList.size() == colorList.size()) {
            int index = 0;
            for (String change : changeList) {
                int next = index + 1;
                if (index < 0) {
                    ooOOoo.OoooOoO();
                }
                int start = y31.o00OO0O(content, change, 0, false, 6, null);
                int end = change.length() + start;
                if (start != -1 && end != -1) {
                    string.setSpan(new ForegroundColorSpan(colorList.get(index)), start, end, 17);
                }
                index = next;
            }
        }
        return string;
    }

    @NotNull
    public final SpannableString applyChangeSpans(@NotNull
    final Context context, @Nullable
    final String content, @NotNull
    final List<ChangeItem> changeItems) {
        // Null content becomes "", and empty content or an empty item list returns that text
        // unstyled.
        SpannableString string = new SpannableString(content != null ? content : "");
        if (!TextUtils.isEmpty(content) && !changeItems.isEmpty()) {
            for (ChangeItem item : changeItems) {
                String change = item.getText();
                // Cannot fail here, because the isEmpty check above has already rejected null
                // content.
                Intrinsics.checkNotNull(content);
                int start = y31.o00OO0O(content, change, 0, false, 6, null);
                // Each item is located on its own, so items that overlap stack their spans on the
                // shared characters.
                int end = change.length() + start;
                if (start != -1 && end != -1) {
                    if (item.getOnClickListener() != null) {
                        // The click span is added only when a listener exists, and it is added
                        // whatever the item's type.
                        string.setSpan(new ClickableChangeSpan(item, change), start, end, 33);
                    }
                    ChangeItem.SpanType type = item.getType();
                    // The type must be non-null, since switching on a null enum throws
                    // NullPointerException.
                    switch (type) {
                        case COLOR:
                            string.setSpan(new ForegroundColorSpan(item.getValue()), start, end, 17);
                            break;
                        case SIZE:
                            string.setSpan(new AbsoluteSizeSpan(item.getValue()), start, end, 17);
                            break;
                        case ICON:
                            // getValue() is used as a drawable resource id, and alignment 1 is
                            // ALIGN_BASELINE; the image is drawn in place of the matched
                            // characters.
                            string.setSpan(new ImageSpan(context, item.getValue(), 1), start, end, 33);
                            break;
                        // Any other type gets only the click span, if one was added.
                        default:
                            break;
                    }
                }
            }
        }
        return string;
    }
}
