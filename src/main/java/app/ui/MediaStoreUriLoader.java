/*
 * Loads MediaStore content URIs through Glide on Android Q and later by choosing, at load time,
 * between two loaders for the same data type. When the app still runs under legacy external
 * storage, the entry's file path is read from the MediaStore and handed to the File loader.
 * Otherwise the URI goes to the Uri loader, which asks for the original media when media location
 * access is granted. The outer loader only builds a MediaStoreFetcher per request, and the fetcher
 * forwards loading, cancelling and cleanup to the delegate fetcher it builds. The factories wire
 * in the File and Uri loaders from Glide's registry.
 */
package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import static android.Manifest.permission.ACCESS_MEDIA_LOCATION;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A ModelLoader that can load content {@link Uri}s from the MediaStore using a file loader
 * and a uri loader.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public final class MediaStoreUriLoader<DataT> implements ModelLoader<Uri, DataT> {

    public final Context appContext;
    public final ModelLoader<File, DataT> fileLoader;
    public final ModelLoader<Uri, DataT> uriLoader;
    public final Class<DataT> dataClass;

    public MediaStoreUriLoader(
            Context context,
            ModelLoader<File, DataT> fileLoader,
            ModelLoader<Uri, DataT> uriLoader,
            Class<DataT> dataClass) {
        // Keeps the application context so a long-lived loader holds no activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public ModelLoader.LoadData<DataT> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Choosing a loader is deferred to the fetcher, so no MediaStore query runs while Glide
        // only builds load data.
        return new ModelLoader.LoadData<>(new UriKey(uri), new MediaStoreFetcher<>(appContext, fileLoader, uriLoader, uri, width, height, options, dataClass));
    }

    @Override
    public boolean canHandle(@NonNull Uri uri) {
        // The runtime SDK check repeats the class's API level requirement, because
        // MediaStore.setRequireOriginal and Environment.isExternalStorageLegacy exist only from Q
        // onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtils.isMediaStoreUri(uri);
    }

    public static final class MediaStoreFetcher<DataT> implements DataFetcher<DataT> {

        /**
         * Only the DATA column is read, since it holds the file path used under legacy storage.
         */
        public static final String[] DATA_PROJECTION = {MediaStore.MediaColumns.DATA};

        public final Context context;
        public final ModelLoader<File, DataT> fileLoader;
        public final ModelLoader<Uri, DataT> uriLoader;
        public final Uri uri;
        public final int width;
        public final int height;
        public final Options options;
        public final Class<DataT> dataClass;

        /**
         * Volatile because cancel can run on a different thread from loadData. Together with
         * delegateFetcher, it lets a cancel that arrives before the delegate exists still reach
         * that delegate.
         */
        public volatile boolean isCancelled;
        @Nullable
        public volatile DataFetcher<DataT> delegateFetcher;

        public MediaStoreFetcher(Context context,
                          ModelLoader<File, DataT> fileLoader,
                          ModelLoader<Uri, DataT> uriLoader,
                          Uri uri,
                          int width,
                          int height,
                          Options options,
                          Class<DataT> dataClass) {
            this.context = context.getApplicationContext();
            this.fileLoader = fileLoader;
            this.uriLoader = uriLoader;
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.options = options;
            this.dataClass = dataClass;
        }

        @NonNull
        @Override
        public Class<DataT> getDataClass() {
            return dataClass;
        }

        @Override
        public void cleanup() {
            // Copied to a local first so the null check and the call see the same delegate even if
            // another thread changes the field.
            DataFetcher<DataT> delegateFetcher = this.delegateFetcher;
            if (delegateFetcher != null) {
                delegateFetcher.cleanup();
            }
        }

        @Nullable
        public final ModelLoader.LoadData<DataT> buildLoadData() throws FileNotFoundException {
            // Legacy storage still allows direct file access, so the real path is looked up and
            // the File loader is used.
            if (Environment.isExternalStorageLegacy()) {
                File file = queryFilePath(uri);
                return fileLoader.buildLoadData(file, width, height, options);
            } else {
                Uri targetUri = uri;
                if (hasMediaLocationPermission()) {
                    // With ACCESS_MEDIA_LOCATION granted, requesting the original keeps the
                    // location metadata that the platform would otherwise redact.
                    targetUri = MediaStore.setRequireOriginal(uri);
                }
                return uriLoader.buildLoadData(targetUri, width, height, options);
            }
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Nullable
        public final DataFetcher<DataT> buildFetcher() throws FileNotFoundException {
            ModelLoader.LoadData<DataT> loadData = buildLoadData();
            // Either loader may return null load data, which loadData reports as a failure.
            return loadData != null ? loadData.fetcher : null;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super DataT> callback) {
            try {
                DataFetcher<DataT> fetcher = buildFetcher();
                if (fetcher == null) {
                    callback.onLoadFailed(new IllegalArgumentException(
                            "Failed to build fetcher for: " + uri));
                    return;
                }
                // The delegate is published before isCancelled is checked, so a cancel landing
                // between these steps either sees the delegate or is seen here; in both cases the
                // delegate gets cancelled.
                delegateFetcher = fetcher;
                if (isCancelled) {
                    cancel();
                } else {
                    fetcher.loadData(priority, callback);
                }
            } catch (FileNotFoundException e) {
                // Only a missing or empty MediaStore entry arrives here; other exceptions from
                // building the fetcher propagate to the caller.
                callback.onLoadFailed(e);
            }
        }

        public final boolean hasMediaLocationPermission() {
            return context.checkSelfPermission(ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

        @NonNull
        public final File queryFilePath(Uri uri) throws FileNotFoundException {
            Cursor cursor = null;
            try {
                cursor = context
                        .getContentResolver()
                        .query(uri, DATA_PROJECTION, /* selection= */ null,
                                /* selectionArgs= */ null, /* sortOrder= */ null);
                // Fails with FileNotFoundException when the query gives no cursor or no rows, and
                // when the path is null or empty. getColumnIndexOrThrow throws
                // IllegalArgumentException if DATA is absent.
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (!TextUtils.isEmpty(path)) {
                        return new File(path);
                    }
                    throw new FileNotFoundException("File path was empty in media store for: " + uri);
                } else {
                    throw new FileNotFoundException("Failed to media store entry for: " + uri);
                }
            } finally {
                // The cursor is closed on every path, including the ones that throw.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        @Override
        public void cancel() {
            // Set first so that a delegate which loadData assigns afterwards is still cancelled
            // there.
            isCancelled = true;
            DataFetcher<DataT> delegateFetcher = this.delegateFetcher;
            if (delegateFetcher != null) {
                delegateFetcher.cancel();
            }
        }
    }

    /**
     * Factory for loading {@link InputStream}s from content {@link Uri}s.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static final class StreamFactory extends MediaStoreFactory<InputStream> {

        public StreamFactory(Context context) {
            super(context, InputStream.class);
        }
    }

    public abstract static class MediaStoreFactory<DataT> implements ModelLoaderFactory<Uri, DataT> {

        public final Context context;
        public final Class<DataT> dataClass;

        public MediaStoreFactory(Context context, Class<DataT> dataClass) {
            this.context = context;
            this.dataClass = dataClass;
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, DataT> build(@NonNull LoaderRegistry registry) {
            // Looks up the File and Uri loaders for the same data class in Glide's registry, so
            // this loader adds only the routing between them.
            return new MediaStoreUriLoader<>(
                    context,
                    registry.getModelLoader(File.class, dataClass),
                    registry.getModelLoader(Uri.class, dataClass),
                    dataClass);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from content {@link Uri}s.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static final class FileDescriptorFactory extends MediaStoreFactory<ParcelFileDescriptor> {

        public FileDescriptorFactory(Context context) {
            super(context, ParcelFileDescriptor.class);
        }
    }
}
