/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur. The bitmap is copied into
 * an input allocation, blurred into an output allocation of the same type, then copied back into
 * the source, which is returned. The finally block frees the allocations and the script whether
 * the blur succeeds or throws.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 图片高斯模糊
 */
public class RenderScriptBlur {
    /**
     * ScriptIntrinsicBlur accepts a radius above 0 and up to 25. Other values make setRadius
     * throw.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap source, int radius) throws RSRuntimeException {

        Bitmap inputBmp = source;
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blurScript = null;

        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(
                    renderScript, inputBmp, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // Uses the input's type so both allocations have the same size and element layout.
            // Without this, the copy back into the bitmap would not line up.
            output = Allocation.createTyped(renderScript, input.getType());

            // The blurred result is copied back into the source bitmap.
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The intrinsic is built for U8_4 elements, the 8-bit four-channel layout of ARGB_8888
            // pixels.
            blurScript.setInput(input);
            blurScript.setRadius(radius);
            blurScript.forEach(output);
            output.copyTo(inputBmp);
            return inputBmp;
        } finally {
            // releaseAllContexts tears down every RenderScript context in the process, not only
            // the one created here.
            if (renderScript != null) {
                RenderScript.releaseAllContexts();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
    }
}
