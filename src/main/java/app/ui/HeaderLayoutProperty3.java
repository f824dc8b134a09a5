/*
 * Wraps an adapter as a property accessor for its header layout. get and set go through
 * BaseQuickAdapter's static accessors on the receiver, while name, signature and owner describe
 * the mHeaderLayout member of BaseQuickAdapter.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Exposes BaseQuickAdapter's header layout through the static accessors as a named property.
 */
public final class HeaderLayoutProperty3 extends FieldAccessor {
    public HeaderLayoutProperty3(BaseQuickAdapter baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    @Override
    @Nullable
    public Object get() {
        return BaseQuickAdapter.accessHeaderLayout((BaseQuickAdapter) receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // Because of the cast, set accepts only a LinearLayout or null; any other object throws
        // ClassCastException.
        BaseQuickAdapter.assignHeaderLayout((BaseQuickAdapter) receiver, (LinearLayout) obj);
    }

    @Override
    public String getName() {
        return "mHeaderLayout";
    }

    @Override
    public String getSignature() {
        return "getMHeaderLayout()Landroid/widget/LinearLayout;";
    }

    @Override
    public ClassRef getOwner() {
        return ClassRefs.forClass(BaseQuickAdapter.class);
    }
}
