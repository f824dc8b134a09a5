/*
 * Supplies a default width-and-height pair as the abstract Size2 type, whose of factory builds a
 * SizeImpl.
 */
package app.ui;


import androidx.annotation.RequiresApi;
@RequiresApi(21)
public final class Dimensions {

    /**
     * Default {@link Size2} value.
     *
     * @return dimensions
     */
    public static Size2 defaultSize() {
        // Arguments are width first, then height: width 256, height 35.
        return Size2.of(256, 35);
    }


    @ValueType
    public static abstract class Size2 {

        public static Size2 of(int w, int h) {
            return new SizeImpl(w, h);
        }

        public abstract int getWidth();

        public abstract int getHeight();
    }

}
