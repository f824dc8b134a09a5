/*
 * Declares one load overload for each kind of source; each accepts null and returns T, so calls
 * can be chained. @CheckResult flags any caller that drops the returned T.
 */
package app.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

public interface ImageRequestBuilder<T> {

    @NonNull
    @CheckResult
    T loadDrawable(@Nullable Drawable drawable);

    @NonNull
    @CheckResult
    T loadUri(@Nullable Uri uri);

    @Deprecated
    @CheckResult
    T loadUrl(@Nullable URL url);

    @NonNull
    @CheckResult
    T loadBytes(@Nullable byte[] bytes);

    @NonNull
    @CheckResult
    T loadFile(@Nullable File file);

    @NonNull
    @CheckResult
    T loadBitmap(@Nullable Bitmap bitmap);

    @NonNull
    @CheckResult
    T loadObject(@Nullable Object model);

    @NonNull
    @CheckResult
    T loadResourceId(@RawRes @Nullable @DrawableRes Integer resourceId);

    @NonNull
    @CheckResult
    T load(@Nullable String model);
}
