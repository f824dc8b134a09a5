/*
 * Deprecated alias of StickyHeader with the same constructors. The short constructors pass a
 * defaults mask to the five-argument one, which substitutes null or 0 and ends in the
 * three-argument super call.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.util.AttributeSet;


@kotlin.Deprecated(message = "Name too long", replaceWith = @kotlin.ReplaceWith(expression = "StickyHeader", imports = {}))
public final class StickyHeaderView extends StickyHeader {
    @CallableOnly
    public StickyHeaderView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    @CallableOnly
    public StickyHeaderView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and replaces only defStyleAttr with 0.
        this(context, attributeSet, 0, 4, null);
    }

    @CallableOnly
    public StickyHeaderView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Bits of defaultsMask mark the arguments that take their default value
    public StickyHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
