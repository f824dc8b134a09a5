/*
 * Gives read and write access to the mFooterLayout field of the FooterHost3 held as receiver,
 * through that class's static access helpers. The name, signature and owner describe the property
 * to code that inspects it.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

public final class FooterLayoutProperty3 extends FieldAccessor {
    public FooterLayoutProperty3(FooterHost3 host) {
        super(host);
    }

    @Override
    @Nullable
    public Object get() {
        return FooterHost3.access$getMFooterLayout$p((FooterHost3) this.receiver);
    }

    @Override
    public String getName() {
        return "mFooterLayout";
    }

    @Override
    public String getSignature() {
        return "getMFooterLayout()Landroid/widget/LinearLayout;";
    }

    @Override
    public DeclarationOwner getOwner() {
        return ClassRefs.of(FooterHost3.class);
    }

    @Override
    public void set(@Nullable Object value) {
        // The value must be a LinearLayout or null, or the cast throws ClassCastException.
        FooterHost3.access$setMFooterLayout$p((FooterHost3) this.receiver, (LinearLayout) value);
    }
}
