/*
 * Casts any object to ImageDecoder's header listener, so an object of another type throws
 * ClassCastException at the call.
 */
package app.ui;

public final class DecoderListeners {

    public static android.graphics.ImageDecoder.OnHeaderDecodedListener asHeaderListener(Object listener) {
        return (android.graphics.ImageDecoder.OnHeaderDecodedListener) listener;
    }
}
