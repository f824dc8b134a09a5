package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.Dg0;
import app.ui.Z5;
import app.ui.eJ0;
import app.ui.f4;

@Z5(message = "Name too long", replaceWith = @eJ0(expression = "StickyHeader", imports = {}))
public final class StickyHeaderView extends StickyHeader {
    @CallableOnly
    public StickyHeaderView(@Dg0 Context context) {
        this(context, null, 0, 6, null);
    }

    @CallableOnly
    public StickyHeaderView(@Dg0 Context context, @Nullable2 AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @CallableOnly
    public StickyHeaderView(@Dg0 Context context, @Nullable2 AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Bits of defaultsMask mark the arguments that take their default value
    public StickyHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, f4 marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
