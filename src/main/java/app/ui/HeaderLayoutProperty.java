package app.ui;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Bound property reference to one FooterHost's mHeaderLayout. Reads and writes go through the
 * FooterHost static accessors.
 */
public final class HeaderLayoutProperty extends FieldAccessor {
   public HeaderLayoutProperty(FooterHost footerHost) {
      super(footerHost);
   }

   @Override
   @Nullable
   public Object get() {
      return FooterHost.getHeaderLayout((FooterHost)this.target);
   }

   @Override
   public String getName() {
      return "mHeaderLayout";
   }

   @Override
   public String getSignature() {
      return "getMHeaderLayout()Landroid/widget/LinearLayout;";
   }

   @Override
   public ClassRef getOwner() {
      return ReflectionFactory.getOrCreateKotlinClass(FooterHost.class);
   }

   @Override
   public void set(@Nullable Object value) {
      // A non-null value that is not a LinearLayout fails this cast with ClassCastException.
      FooterHost.setHeaderLayout((FooterHost)this.target, (LinearLayout)value);
   }
}
