/*
 * Exposes one adapter's empty-view FrameLayout as a readable and writable property object, and
 * reports a fixed name, getter signature and owning class for it.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Reflection;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Bound property reference to one BaseQuickAdapter's mEmptyLayout. Reads and writes go through the
 * BaseQuickAdapter static accessors.
 */
public final class EmptyLayoutProperty extends FieldAccessor {
   /**
    * The adapter passed here is the target that get and set act on.
    */
   public EmptyLayoutProperty(BaseQuickAdapter footerHost) {
      super(footerHost);
   }

   @Override
   @Nullable
   public Object get() {
      return BaseQuickAdapter.getEmptyLayout((BaseQuickAdapter)this.target);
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
      return Reflection.getOrCreateKotlinClass(BaseQuickAdapter.class);
   }

   @Override
   public void set(@Nullable Object value) {
      // The value is cast to FrameLayout, so any other type throws ClassCastException, while null
      // passes the cast.
      BaseQuickAdapter.setEmptyLayout((BaseQuickAdapter)this.target, (FrameLayout)value);
   }
}
