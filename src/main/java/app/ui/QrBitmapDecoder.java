/*
 * Decodes QR codes from bitmaps or files with ZXing and loads downscaled bitmaps from content or
 * file URIs. decodeQrFile opens the file and passes the decoded image to decodeQrBitmap, which
 * turns pixels into luminance, binarizes them and reads one QR code. decodeSampledBitmap works in
 * two passes: decodeBounds reads only the image size, a sample size is chosen, then
 * decodeUriBitmap decodes the pixels. Failures are logged or printed and end in a null result.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class QrBitmapDecoder {

    public static ScanResult decodeQrBitmap(Bitmap qrBitmap) {
        ScanResult result = null;
        if (qrBitmap != null) {
            int width = qrBitmap.getWidth();
            int height = qrBitmap.getHeight();
            // getPixels copies each pixel as a packed ARGB int, row by row with a stride equal to
            // width, which is the layout RGBLuminanceSource reads.
            int[] pixels = new int[width * height];
            qrBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            try {
                // A missing code, a failed checksum and a malformed code are all caught and leave
                // result null, so callers cannot tell them apart from a null bitmap.
                Result decoded = reader.decode(bitmap, DecodeHints.defaultHints());
                result = new ScanResult(decoded.getText(), decoded.getRawBytes(), decoded.getResultPoints(), decoded.getBarcodeFormat());
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static ScanResult decodeQrFile(String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        try {
            // BitmapFactory.decodeStream returns null for data it cannot decode, and
            // decodeQrBitmap then returns null as well; the finally closes the opened stream on
            // every path.
            return decodeQrBitmap(BitmapFactory.decodeStream(fis));
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri, int expectWidth, int expectHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        decodeBounds(context, imageUri, options);
        int sampleSize = 1;
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            // The sample size grows until both scaled sides fit within 1.4 times the expected
            // size, using integer division. Example: a 4000x3000 image with expected 1000x1000
            // tries 4000/1 and 4000/2=2000, both above 1400, then 4000/3=1333 fits; 3000/3=1000
            // also fits, so sampleSize is 3.
            if (options.outWidth / sampleSize > expectWidth && options.outWidth / sampleSize > expectWidth * 1.4) {
                sampleSize++;
                continue;
            }
            if (options.outHeight / sampleSize > expectHeight && options.outHeight / sampleSize > expectHeight * 1.4) {
                sampleSize++;
            } else {
                break;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // RGB_565 stores two bytes per pixel instead of four for ARGB_8888, giving up the alpha
        // channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        try {
            bitmap = decodeUriBitmap(context, imageUri, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void decodeBounds(final Context context, final Uri uri, final BitmapFactory.Options options) {
        if (uri == null) {
            return;
        }
        final String scheme = uri.getScheme();
        // ContentResolver.openInputStream accepts both content and file URIs, so one path serves
        // both schemes; any other scheme only logs and leaves options unfilled.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                Log.w("resolveUri", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.w("resolveUri", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.w("resolveUri", "Unable to close content: " + uri);
        } else {
            Log.w("resolveUri", "Unable to close content: " + uri);
        }
    }

    public static Bitmap decodeUriBitmap(final Context context, final Uri uri, BitmapFactory.Options options) {
        if (uri == null) {
            return null;
        }
        Bitmap bitmap = null;
        final String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(stream, null, options);
                // Returning inside the try still runs the finally, so the stream is closed before
                // the bitmap reaches the caller; null comes back for a null URI, other schemes,
                // open errors or undecodable data.
                return bitmap;
            } catch (Exception e) {
                Log.w("resolveUriForBitmap", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.w("resolveUriForBitmap", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.w("resolveUriForBitmap", "Unable to close content: " + uri);
        } else {
            Log.w("resolveUriForBitmap", "Unable to close content: " + uri);
        }
        return bitmap;
    }
}
