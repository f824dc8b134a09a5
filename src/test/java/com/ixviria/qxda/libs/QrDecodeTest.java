/*
 * Encodes a known text into a 200 by 200 QR bit matrix with ZXing and paints it into an ARGB
 * bitmap, set modules black and the rest white. It then checks that QrBitmapDecoder reads back
 * both the text and the QR format. A plain white bitmap of the same size must decode to null.
 */
package com.ixviria.qxda.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.QrBitmapDecoder;
import app.ui.ScanResult;

/** A QR code picked from the gallery is read back to its text; an image without a code gives null. */
@RunWith(RobolectricTestRunner.class)
public class QrDecodeTest {
    @Test
    public void decodesQrImageAndRejectsBlankImage() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("company:acme@10.0.2.2", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        // matrix.get takes x then y while the pixel array is filled row by row, so the index is
        // y*200+x; for example x=5, y=2 lands at 405.
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        ScanResult result = QrBitmapDecoder.decodeQrBitmap(qr);
        assertEquals("company:acme@10.0.2.2", result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrBitmapDecoder.decodeQrBitmap(blank));
    }
}
