/*
 * Singleton codec for pG0 items. getId and bind both key on OooO0Oo(), and bind copies every value
 * the callback lookup returns into the holder at the same index. A non-pG0 item throws
 * ClassCastException.
 */
package app.ui;

public class PrimitiveArrayCodec extends AbstractCodec implements InstanceCodec, ItemBinder2 {
  public static final PrimitiveArrayCodec INSTANCE = new PrimitiveArrayCodec();

  @Override
  public Class<?> getTargetClass() {
    return pG0.class;
  }

  @Override
  public long getId(Object item) {
    return ((pG0) item).OooO0Oo();
  }

  @Override
  public void bind(ViewGroupHolder holder, Object item, BindingCallback callback) {
    pG0 driver = (pG0) item;
    int[] coordinates = InstantUtils.forCallback(callback).getValues(holder, driver.OooO0Oo());
    for (int i = 0; i < coordinates.length; i++) {
      holder.setValue(i, coordinates[i]);
    }
  }
}
