package app.ui;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Property reference to FooterHost's mEmptyLayout. It reads and writes the receiver given at
 * construction through FooterHost's static accessors.
 */
public final class EmptyLayoutProperty2 extends MutablePropertyReference1 {
  public EmptyLayoutProperty2(FooterHost footerHost) {
    super(footerHost);
  }

  @Override
  @Nullable
  public Object get() {
    return FooterHost.accessGetMEmptyLayout((FooterHost) this.receiver);
  }

  @Override
  public void set(@Nullable Object obj) {
    // The cast means any non-FrameLayout value throws ClassCastException.
    FooterHost.accessSetMEmptyLayout((FooterHost) this.receiver, (FrameLayout) obj);
  }

  @Override
  public final String getName() {
    return "mEmptyLayout";
  }

  @Override
  public final String getSignature() {
    return "getMEmptyLayout()Landroid/widget/FrameLayout;";
  }

  @Override
  public final ClassRef getOwner() {
    return ClassRefs.forClass(FooterHost.class);
  }
}
