package app.ui;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Bound property reference to one FooterHost's mEmptyLayout. Reads and writes go through the
 * FooterHost static accessors.
 */
public final class EmptyLayoutProperty extends FieldAccessor {
   public EmptyLayoutProperty(FooterHost footerHost) {
      super(footerHost);
   }

   @Override
   @Nullable
   public Object get() {
      return FooterHost.getEmptyLayout((FooterHost)this.target);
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
   public void set(@Nullable Object value) {
      // A non-null value that is not a FrameLayout fails this cast with ClassCastException.
      FooterHost.setEmptyLayout((FooterHost)this.target, (FrameLayout)value);
   }
}
