package app.ui;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Exposes FooterHost's empty layout through its static accessors. set casts, so the value must be
 * a FrameLayout or null.
 */
public final class EmptyLayoutProperty3 extends FieldAccessor {
    public EmptyLayoutProperty3(FooterHost host) {
        super(host);
    }

    @Override
    public @Nullable Object get() {
        return FooterHost.getEmptyLayout(
                (FooterHost) host
        );
    }

    @Override
    public void set(@Nullable Object value) {
        FooterHost.setEmptyLayout(
                (FooterHost) host,
                (FrameLayout) value
        );
    }

    @Override
    public ClassRef getOwnerClass() {
        return KotlinClassResolver.getOrCreateKotlinClass(FooterHost.class);
    }

    @Override
    public String getName() {
        return "mEmptyLayout";
    }

    @Override
    public String getSignature() {
        // JVM descriptor of a no-argument getter returning FrameLayout.
        return "getMEmptyLayout()Landroid/widget/FrameLayout;";
    }
}
