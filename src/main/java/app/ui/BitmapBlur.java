/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur. The bitmap is copied into an input
 * allocation, blurred into an output allocation of the same type, and copied back over the
 * original, which is then returned. The finally block releases each RenderScript object that was
 * created, whether the blur succeeds or throws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {

    public static Bitmap blur(Context packageContext, Bitmap startBitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur script = null;
        try {
            renderScript = RenderScript.create(packageContext);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // Usage flag 1 is Allocation.USAGE_SCRIPT, so the allocation is meant for script use
            // only.
            input = Allocation.createFromBitmap(renderScript, startBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            output = Allocation.createTyped(renderScript, input.getType());
            // The U8_4 element is 8 bits per channel with four channels, which matches ARGB_8888
            // bitmaps.
            script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            script.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; setRadius throws for other
            // values.
            script.setRadius((float) radius);
            script.forEach(output);
            // The caller's bitmap is overwritten, so a caller that still needs the unblurred image
            // must pass a copy.
            output.copyTo(startBitmap);
            return startBitmap;
        } finally {
            // Release whatever was created, on success as well as on failure.
            if (renderScript != null) {
                RenderScript.releaseAllContexts();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (script != null) {
                script.destroy();
            }
        }
    }
}
