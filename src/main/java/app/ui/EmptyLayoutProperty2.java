/*
 * Lets Kotlin property-reference code read and assign an adapter's empty-layout FrameLayout. get
 * and set route through the adapter's static accessors on the stored receiver. getName,
 * getSignature and getOwner describe the property to reflection.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.MutablePropertyReference1;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Property reference to BaseQuickAdapter's mEmptyLayout. It reads and writes the receiver given at
 * construction through BaseQuickAdapter's static accessors.
 */
public final class EmptyLayoutProperty2 extends MutablePropertyReference1 {
  public EmptyLayoutProperty2(BaseQuickAdapter footerHost) {
    super(footerHost);
  }

  @Override
  @Nullable
  public Object get() {
    return BaseQuickAdapter.accessGetMEmptyLayout((BaseQuickAdapter) this.receiver);
  }

  @Override
  public void set(@Nullable Object obj) {
    // The value must be a FrameLayout or null; any other type throws ClassCastException.
    BaseQuickAdapter.accessSetMEmptyLayout((BaseQuickAdapter) this.receiver, (FrameLayout) obj);
  }

  @Override
  public final String getName() {
    return "mEmptyLayout";
  }

  @Override
  public final String getSignature() {
    // JVM descriptor of a no-argument getter that returns FrameLayout.
    return "getMEmptyLayout()Landroid/widget/FrameLayout;";
  }

  @Override
  public final ClassRef getOwner() {
    return ClassRefs.forClass(BaseQuickAdapter.class);
  }
}
