/*
 * Declares two in-memory Glide options for GIF decoding: the decode format, defaulting to
 * DecodeFormat.DEFAULT, and a flag to disable animation, defaulting to false.
 */
package app.ui;


import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    public static final Option<Boolean> DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
