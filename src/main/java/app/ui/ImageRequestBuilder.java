package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

public interface ImageRequestBuilder<T> {

    @NonNull
    @CheckReturn
    T loadDrawable(@Nullable Drawable drawable);

    @NonNull
    @CheckReturn
    T loadUri(@Nullable Uri uri);

    @Deprecated
    @CheckReturn
    T loadUrl(@Nullable URL url);

    @NonNull
    @CheckReturn
    T loadBytes(@Nullable byte[] bytes);

    @NonNull
    @CheckReturn
    T loadFile(@Nullable File file);

    @NonNull
    @CheckReturn
    T loadBitmap(@Nullable Bitmap bitmap);

    @NonNull
    @CheckReturn
    T loadObject(@Nullable Object model);

    @NonNull
    @CheckReturn
    T loadResourceId(@RawResource @Nullable @DrawableRes Integer resourceId);

    @NonNull
    @CheckReturn
    T load(@Nullable String model);
}
