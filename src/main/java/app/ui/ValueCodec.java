/*
 * Singleton codec for Style objects. It reports every value as supported and converts a style to a
 * long with Style.toLong. writeInto sets the style and a callback on a writer. bind computes sizes
 * for the style's start-to-end range and stores each size on the cursor by its index.
 */
package app.ui;

public class ValueCodec extends BaseCodec
    implements ObjectCodec, LongValueCodec, ItemBinder2 {

    public static final ValueCodec INSTANCE = new ValueCodec();

    @Override
    public boolean isSupported(Object obj, BindingCallback callback) {
        return true;
    }

    @Override
    public long toLong(Object obj) {
        return ((Style) obj).toLong();
    }

    @Override
    public void writeInto(StreamWriter writer, Object obj, BindingCallback callback) {
        var style = (Style) obj;
        writer.setStyle(style);
        // A non-null callback argument takes precedence over the style's own callback.
        if (callback != null) {
            writer.setCallback(callback);
        } else {
            writer.setCallback(style.getCallback());
        }
    }

    @Override
    public Class<?> getSupportedType() {
        return Style.class;
    }

    @Override
    public void bind(MediaController cursor, Object o, BindingCallback callback) {
        var style = (Style) o;
        if (callback == null) {
            // When no callback is passed, one is derived from the style, so computeSizes always
            // has a callback.
            callback = InstantUtils.callbackOf(style);
        }

        var size = callback.computeSizes(cursor, style.getStart(), style.getEnd());
        for (int i = 0; i < size.length; i++) {
            cursor.setSize(i, size[i]);
        }
    }
}
