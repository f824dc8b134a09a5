package app.ui;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Bound property reference to one FooterHost's mFooterLayout. Reads and writes go through the
 * FooterHost static accessors, not the field itself.
 */
public final class FooterLayoutProperty extends FieldAccessor {
   public FooterLayoutProperty(FooterHost footerHost) {
      super(footerHost);
   }

   @Override
   @Nullable
   public Object get() {
      return FooterHost.getFooterLayout((FooterHost)this.target);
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
   public ClassRef getOwner() {
      return ReflectionFactory.getOrCreateKotlinClass(FooterHost.class);
   }

   @Override
   public void set(@Nullable Object value) {
      // A non-null value that is not a LinearLayout fails this cast with ClassCastException.
      FooterHost.setFooterLayout((FooterHost)this.target, (LinearLayout)value);
   }
}
