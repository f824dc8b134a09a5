/*
 * Property accessor over BaseQuickAdapter's footer-layout field for the wrapped host: get and set
 * forward to the adapter's static accessors after casting host, and the remaining overrides
 * describe that field by owner class, name and getter descriptor.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Exposes BaseQuickAdapter's footer layout through its static accessors. set casts, so the value must be
 * a LinearLayout or null.
 */
public final class FooterLayoutProperty2 extends FieldAccessor {
    public FooterLayoutProperty2(BaseQuickAdapter host) {
        super(host);
    }

    @Override
    public @Nullable Object get() {
        return BaseQuickAdapter.getFooterLayout(
                (BaseQuickAdapter) host
        );
    }

    @Override
    public void set(@Nullable Object value) {
        BaseQuickAdapter.setFooterLayout(
                (BaseQuickAdapter) host,
                (LinearLayout) value
        );
    }

    @Override
    public ClassRef getOwnerClass() {
        return KotlinClassResolver.getOrCreateKotlinClass(BaseQuickAdapter.class);
    }

    @Override
    public String getName() {
        return "mFooterLayout";
    }

    /**
     * JVM descriptor of the getter: no arguments, returning LinearLayout.
     */
    @Override
    public String getSignature() {
        return "getMFooterLayout()Landroid/widget/LinearLayout;";
    }
}
