package app.ui;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Property reference to FooterHost's mHeaderLayout. It reads and writes the receiver given at
 * construction through FooterHost's static accessors.
 */
public final class HeaderLayoutProperty2 extends MutablePropertyReference1 {
  public HeaderLayoutProperty2(FooterHost footerHost) {
    super(footerHost);
  }

  @Override
  @Nullable
  public Object get() {
    return FooterHost.accessGetMHeaderLayout((FooterHost) this.receiver);
  }

  @Override
  public void set(@Nullable Object obj) {
    // The cast means any non-LinearLayout value throws ClassCastException.
    FooterHost.accessSetMHeaderLayout((FooterHost) this.receiver, (LinearLayout) obj);
  }

  @Override
  public final String getName() {
    return "mHeaderLayout";
  }

  @Override
  public final String getSignature() {
    return "getMHeaderLayout()Landroid/widget/LinearLayout;";
  }

  @Override
  public final ClassRef getOwner() {
    return ClassRefs.forClass(FooterHost.class);
  }
}
