package app.ui;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Exposes FooterHost's footer layout through its static accessors. set casts, so the value must be
 * a LinearLayout or null.
 */
public final class FooterLayoutProperty2 extends FieldAccessor {
    public FooterLayoutProperty2(FooterHost host) {
        super(host);
    }

    @Override
    public @Nullable Object get() {
        return FooterHost.getFooterLayout(
                (FooterHost) host
        );
    }

    @Override
    public void set(@Nullable Object value) {
        FooterHost.setFooterLayout(
                (FooterHost) host,
                (LinearLayout) value
        );
    }

    @Override
    public ClassRef getOwnerClass() {
        return KotlinClassResolver.getOrCreateKotlinClass(FooterHost.class);
    }

    @Override
    public String getName() {
        return "mFooterLayout";
    }

    @Override
    public String getSignature() {
        // JVM descriptor of a no-argument getter returning LinearLayout.
        return "getMFooterLayout()Landroid/widget/LinearLayout;";
    }
}
