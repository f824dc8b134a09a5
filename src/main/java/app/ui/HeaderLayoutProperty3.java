package app.ui;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Exposes FooterHost's header layout through the static accessors as a named property.
 */
public final class HeaderLayoutProperty3 extends FieldAccessor {
    public HeaderLayoutProperty3(FooterHost baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    @Override
    @Nullable
    public Object get() {
        return FooterHost.accessHeaderLayout((FooterHost) receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // Values other than LinearLayout fail this cast with ClassCastException. Null passes the
        // cast.
        FooterHost.assignHeaderLayout((FooterHost) receiver, (LinearLayout) obj);
    }

    @Override
    public String getName() {
        return "mHeaderLayout";
    }

    @Override
    public String getSignature() {
        // A JVM method descriptor: getMHeaderLayout takes no arguments and returns
        // android.widget.LinearLayout. It must stay consistent with getName and getOwner.
        return "getMHeaderLayout()Landroid/widget/LinearLayout;";
    }

    @Override
    public ClassRef getOwner() {
        return ClassRefs.forClass(FooterHost.class);
    }
}
