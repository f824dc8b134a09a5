/*
 * Property accessor over BaseQuickAdapter's empty-layout field for the wrapped host: get and set
 * forward to the adapter's static accessors after casting host, and the remaining overrides
 * describe that field by owner class, name and getter descriptor.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Exposes BaseQuickAdapter's empty layout through its static accessors. set casts, so the value must be
 * a FrameLayout or null.
 */
public final class EmptyLayoutProperty3 extends FieldAccessor {
    public EmptyLayoutProperty3(BaseQuickAdapter host) {
        super(host);
    }

    @Override
    public @Nullable Object get() {
        return BaseQuickAdapter.getEmptyLayout(
                (BaseQuickAdapter) host
        );
    }

    @Override
    public void set(@Nullable Object value) {
        BaseQuickAdapter.setEmptyLayout(
                (BaseQuickAdapter) host,
                (FrameLayout) value
        );
    }

    @Override
    public ClassRef getOwnerClass() {
        return KotlinClassResolver.getOrCreateKotlinClass(BaseQuickAdapter.class);
    }

    @Override
    public String getName() {
        return "mEmptyLayout";
    }

    /**
     * JVM descriptor of the getter: no arguments, returning FrameLayout.
     */
    @Override
    public String getSignature() {
        return "getMEmptyLayout()Landroid/widget/FrameLayout;";
    }
}
