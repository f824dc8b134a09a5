/*
 * Exposes one adapter's header LinearLayout as a property object, and reports the same name,
 * signature and accessors that HeaderLayoutProperty uses.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Reflection;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

public final class HeaderLayoutAliasProperty extends FieldAccessor {
   /**
    * The adapter passed here is the target that get and set act on.
    */
   public HeaderLayoutAliasProperty(BaseQuickAdapter footerHost) {
      super(footerHost);
   }

   @Override
   @Nullable
   public Object get() {
      return BaseQuickAdapter.getHeaderLayout((BaseQuickAdapter)this.target);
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
      return Reflection.getOrCreateKotlinClass(BaseQuickAdapter.class);
   }

   @Override
   public void set(@Nullable Object value) {
      // A value that is not a LinearLayout throws ClassCastException here.
      BaseQuickAdapter.setHeaderLayout((BaseQuickAdapter)this.target, (LinearLayout)value);
   }
}
