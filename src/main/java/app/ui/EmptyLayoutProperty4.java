/*
 * Exposes BaseQuickAdapter's mEmptyLayout as a property bound to one adapter. get and set delegate
 * to the adapter's static readEmptyLayout and writeEmptyLayout helpers, while getName,
 * getSignature and getOwner describe the property.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Reflection;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Property accessor for BaseQuickAdapter's mEmptyLayout. It reads and writes through BaseQuickAdapter's static
 * helpers on the bound receiver.
 */
public final class EmptyLayoutProperty4 extends FieldAccessor {
    public EmptyLayoutProperty4(BaseQuickAdapter footerHost) {
        super(footerHost);
    }

    @Override
    @Nullable
    public Object get() {
        return BaseQuickAdapter.readEmptyLayout((BaseQuickAdapter) this.receiver);
    }

    @Override
    public String getName() {
        return "mEmptyLayout";
    }

    @Override
    public String getSignature() {
        return "getMEmptyLayout()Landroid/widget/FrameLayout;";
    }

    @Override
    public ClassRef getOwner() {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter.class);
    }

    /**
     * The value is cast to FrameLayout, so a non-null value of another type throws
     * ClassCastException.
     */
    @Override
    public void set(@Nullable Object obj) {
        BaseQuickAdapter.writeEmptyLayout((BaseQuickAdapter) this.receiver, (FrameLayout) obj);
    }
}
