/*
 * Glide source decoder for API 28 and above that decodes input streams through ImageDecoder.
 * handles returns true, so this decoder accepts every stream. decode reads the whole stream into a
 * ByteBuffer, wraps it as an ImageDecoder source, and hands it to SourceBitmapDecoder with the
 * requested width, height and options.
 */
package app.ui;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(api = 28)
public final class StreamBitmapDecoder implements SourceDecoder<InputStream, Bitmap> {
    public final SourceBitmapDecoder bitmapDecoder = new SourceBitmapDecoder();

    @Override
    public boolean handles(@NonNull InputStream inputStream, @NonNull Options2 options) throws IOException {
        return true;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull InputStream inputStream, int width, int height, @NonNull Options2 options) throws IOException {
        // ByteBufferUtil.fromStream reads the entire stream into memory before decoding starts.
        return this.bitmapDecoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), width, height, options);
    }
}
