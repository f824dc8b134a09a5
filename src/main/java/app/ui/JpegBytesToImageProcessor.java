/*
 * Converts a packet of JPEG bytes into a packet of image proxies. It creates an image buffer sized
 * from the packet and passes it with the bytes to ImageProcessingUtil.OooO0o0. It then copies the
 * input's transform, rotation, crop, format and id onto the result unchanged.
 */
package app.ui;

import android.graphics.Matrix;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.camera.core.ImageProcessingUtil;

import java.util.Objects;

@RequiresApi(api = 21)
public class JpegBytesToImageProcessor implements PacketProcessor<ProcessingPacket<byte[]>, ProcessingPacket<androidx.camera.core.OooOO0>> {
    public static final int MAX_IMAGES = 2;

    @Override
    @NonNull
    public ProcessingPacket<androidx.camera.core.OooOO0> apply(@NonNull ProcessingPacket<byte[]> input) throws ProcessingException {
        androidx.camera.core.OooOOOo imageBuffer = new androidx.camera.core.OooOOOo(ImageBuffers.create(input.getSize().getWidth(), input.getSize().getHeight(), 256, 2));
        androidx.camera.core.OooOO0 proxy = ImageProcessingUtil.OooO0o0(imageBuffer, input.getJpegBytes());
        // This buffer call happens before the null check, so it runs even when no proxy was
        // produced.
        imageBuffer.OooOO0o();
        // Throws NullPointerException when OooO0o0 returned null, so no packet with a null image
        // is built.
        Objects.requireNonNull(proxy);
        Matrix transform = input.getTransform();
        // A null transform on the input also ends in NullPointerException instead of being passed
        // on.
        Objects.requireNonNull(transform);
        return ProcessingPacket.of(proxy, transform, input.getRotationDegrees(), input.getCropRect(), input.getFormat(), input.getId());
    }
}
