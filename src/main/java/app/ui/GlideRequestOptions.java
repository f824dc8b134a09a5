/*
 * Static factories that each start a new GlideRequestOptions and apply one setting through the
 * fluent method inherited from OptionsBase, returning the result for further chaining. The
 * argument-free factories (centerCrop, fitCenter, circleCrop, noAnimation, noTransform, auto) and
 * both branches of diskCacheable work differently. They build their object once, after
 * autoClone(), store it in a public static field and hand that same instance to every later
 * caller. The remaining factories never touch those fields.
 */
package app.ui;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GlideRequestOptions extends OptionsBase<GlideRequestOptions>{
    /**
     * Cache slots for the shared instances. Each stays null until its factory runs for the first
     * time. Because the fields are public, assigning null to one makes the next call of its
     * factory build a replacement.
     */
    @Nullable
    public static GlideRequestOptions autoOptions;
    @Nullable
    public static GlideRequestOptions enabledOptions;
    @Nullable
    public static GlideRequestOptions disabledOptions;
    @Nullable
    public static GlideRequestOptions noTransformOptions;
    @Nullable
    public static GlideRequestOptions centerCropOptions;
    @Nullable
    public static GlideRequestOptions fitCenterOptions;
    @Nullable
    public static GlideRequestOptions circleCropOptions;
    @Nullable
    public static GlideRequestOptions noAnimationOptions;

    /**
     * Unlike the cached factories, every call allocates, so the returned object belongs to the
     * caller alone.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCrop() {
        // The null check means construction happens once. After that the same object reaches every
        // caller, so it is shared state rather than a private copy.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().applyCenterCrop().autoClone();
        }
        return centerCropOptions;
    }
    @CheckResult
    @NonNull
    public static GlideRequestOptions transformOf(
            @NonNull Transformation2<Bitmap> transformation) {
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().applyFitCenter().autoClone();
        }
        return fitCenterOptions;
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions diskStrategyOf(@NonNull DiskCacheStrategy o) {
        return new GlideRequestOptions().diskCacheStrategy(o);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority2 priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat o) {
        return new GlideRequestOptions().encodeFormat(o);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().placeholderResource(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions qualityOf(@IntRange(from = 0, to = 100) int value) {
        return new GlideRequestOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideRequestOptions().disableAnimation().autoClone();
        }
        return noAnimationOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransform() {
        if (noTransformOptions == null) {
            // The transform-free instance has its own cache slot, separate from the crop and fit
            // caches, so requesting it leaves those untouched.
            noTransformOptions = new GlideRequestOptions().disableTransform().autoClone();
        }
        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions keyOf(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameTimeOf(@IntRange(from = 0) long value) {
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().applyCircleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions optionOf(
            @NonNull Option<T> option, @NonNull T t) {
        // The type parameter ties the option to its value, so optionOf(option, t) compiles only
        // when t fits that option's type.
        return new GlideRequestOptions().set(option, t);
    }

    /**
     * Square override: sizeOf(200) becomes overrideSize(200, 200), then override(200, 200) on a
     * fresh instance.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeOf(int size) {
        return overrideSize(size, size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideSize(int width, int height) {
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackRes(@DrawableRes int id) {
        return new GlideRequestOptions().fallback(id);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions strategyOf(@NonNull Priority priority) {
        return new GlideRequestOptions().strategy(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions retryOf(@IntRange(from = 0) int retries) {
        // The annotation asks for zero or more retries; the count is forwarded to retry with no
        // check here.
        return new GlideRequestOptions().retry(retries);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions auto() {
        if (autoOptions == null) {
            autoOptions = new GlideRequestOptions().applyAuto().autoClone();
        }
        return autoOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull Downsample strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheable(boolean o) {
        // The flag selects between two separate cache slots: true always yields enabledOptions and
        // false always yields disabledOptions. Each is built on its first request, with
        // setDiskCacheable given that flag.
        if (o) {
            if (enabledOptions == null) {
                enabledOptions = new GlideRequestOptions().setDiskCacheable(true).autoClone();
            }
            return enabledOptions;
        } else {
            if (disabledOptions == null) {
                disabledOptions = new GlideRequestOptions().setDiskCacheable(false).autoClone();
            }
            return disabledOptions;
        }
    }
}
