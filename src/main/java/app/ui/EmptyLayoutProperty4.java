package app.ui;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Property accessor for FooterHost's mEmptyLayout. It reads and writes through FooterHost's static
 * helpers on the bound receiver.
 */
public final class EmptyLayoutProperty4 extends FieldAccessor {
    public EmptyLayoutProperty4(FooterHost footerHost) {
        super(footerHost);
    }

    @Override
    @Nullable
    public Object get() {
        return FooterHost.readEmptyLayout((FooterHost) this.receiver);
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
        return ReflectionFactory.getOrCreateKotlinClass(FooterHost.class);
    }

    @Override
    public void set(@Nullable Object obj) {
        FooterHost.writeEmptyLayout((FooterHost) this.receiver, (FrameLayout) obj);
    }
}
