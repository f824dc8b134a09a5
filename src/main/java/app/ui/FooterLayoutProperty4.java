/*
 * Exposes an adapter's footer LinearLayout as a named property bound to one BaseQuickAdapter,
 * reading and writing it through the adapter's static footer helpers. It also reports the property
 * name, the getter's JVM signature and its owner class.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Reflection;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

public final class FooterLayoutProperty4 extends FieldAccessor {
    public FooterLayoutProperty4(BaseQuickAdapter receiver) {
        super(receiver);
    }

    @Override
    @Nullable
    public Object get() {
        // target must be a BaseQuickAdapter or the cast throws ClassCastException.
        return BaseQuickAdapter.getFooterLayoutOf((BaseQuickAdapter)target);
    }

    @Override
    public void set(@Nullable Object value) {
        // The value must be a LinearLayout or null, otherwise the cast throws ClassCastException.
        BaseQuickAdapter.setFooterLayoutOf((BaseQuickAdapter)target, (LinearLayout) value);
    }

    // 属性名
    @Override
    public String getName() {
        return "mFooterLayout";
    }

    // getter 的 JVM 签名
    @Override
    public String getSignature() {
        // Descriptor of a getter that takes no arguments and returns android.widget.LinearLayout.
        return "getMFooterLayout()Landroid/widget/LinearLayout;";
    }

    @Override
    public ClassRef getOwner() {
        // The owner is looked up through Kotlin reflection for the BaseQuickAdapter class.
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter.class);
    }
}
