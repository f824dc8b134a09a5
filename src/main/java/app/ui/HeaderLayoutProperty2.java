/*
 * Lets Kotlin property-reference code read and assign an adapter's header LinearLayout. get and
 * set route through the adapter's static accessors on the stored receiver. getName, getSignature
 * and getOwner describe the property to reflection.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.MutablePropertyReference0;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Property reference to BaseQuickAdapter's mHeaderLayout. It reads and writes the receiver given at
 * construction through BaseQuickAdapter's static accessors.
 */
public final class HeaderLayoutProperty2 extends MutablePropertyReference0 {
  public HeaderLayoutProperty2(BaseQuickAdapter footerHost) {
    super(footerHost);
  }

  @Override
  @Nullable
  public Object get() {
    return BaseQuickAdapter.accessGetMHeaderLayout((BaseQuickAdapter) this.receiver);
  }

  @Override
  public void set(@Nullable Object obj) {
    // The value must be a LinearLayout or null; any other type throws ClassCastException.
    BaseQuickAdapter.accessSetMHeaderLayout((BaseQuickAdapter) this.receiver, (LinearLayout) obj);
  }

  @Override
  public final String getName() {
    return "mHeaderLayout";
  }

  @Override
  public final String getSignature() {
    // JVM descriptor of a no-argument getter that returns LinearLayout.
    return "getMHeaderLayout()Landroid/widget/LinearLayout;";
  }

  @Override
  public final ClassRef getOwner() {
    return ClassRefs.forClass(BaseQuickAdapter.class);
  }
}
