/*
 * Exposes one adapter's footer LinearLayout as a readable and writable property object, and
 * reports a fixed name, getter signature and owning class for it.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Reflection;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Bound property reference to one BaseQuickAdapter's mFooterLayout. Reads and writes go through the
 * BaseQuickAdapter static accessors, not the field itself.
 */
public final class FooterLayoutProperty extends FieldAccessor {
   /**
    * The adapter passed here is the target that get and set act on.
    */
   public FooterLayoutProperty(BaseQuickAdapter footerHost) {
      super(footerHost);
   }

   @Override
   @Nullable
   public Object get() {
      return BaseQuickAdapter.getFooterLayout((BaseQuickAdapter)this.target);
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
      return Reflection.getOrCreateKotlinClass(BaseQuickAdapter.class);
   }

   @Override
   public void set(@Nullable Object value) {
      // The value is cast to LinearLayout, so any other type throws ClassCastException, while null
      // passes the cast.
      BaseQuickAdapter.setFooterLayout((BaseQuickAdapter)this.target, (LinearLayout)value);
   }
}
