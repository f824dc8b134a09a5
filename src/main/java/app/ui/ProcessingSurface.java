/*
 * Exposes a camera surface backed by a metadata image reader and forwards each captured image
 * whose tag matches the capture config to the capture session output. Construction puts the
 * reader's image listener on the handler's executor, passes the source surface to the output once
 * its future completes, and ties release to the termination future. getInputSurface yields the
 * reader's surface only after the source surface is ready. One lock serialises image processing,
 * the source-surface hand-off and release, so no image is processed once released is set.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;

import java.util.concurrent.ScheduledExecutorService;

@RequiresApi(21)
public final class ProcessingSurface extends DeferrableSurface {
    public static final String TAG = "ProcessingSurfaceTextur";

    // Maximum number of images in the ImageReader.
    public static final int MAX_IMAGES = 2;

    /**
     * Receives the source surface and every matching image bundle. Its preview size is set to this
     * surface's resolution during construction.
     */
    @NonNull
    @GuardedBy("mLock")
    public final CaptureSession surfaceOutput;

    // Guards access to variables which are externally accessible.
    public final Object lock = new Object();
    /**
     * Its id must equal the tag in an image's metadata for that image to be forwarded.
     */
    public final CaptureBundle captureConfig;
    /**
     * Supplies the surface passed to the output. Its surface future gates getInputSurface, and it
     * is closed on release.
     */
    public final DeferrableSurface sourceSurface;
    /**
     * Runs image-available callbacks. It comes from the caller or is made from the constructing
     * thread's looper.
     */
    public final Handler handler;
    /**
     * Surface of the image reader. getInputSurface hands this out, and release releases it.
     */
    public final Surface surface;
    @NonNull
    public final Size resolution;
    // Reads the images that are handed to the output as ImageProxyBundles.
    public final MetadataImageReader imageReader;
    public final ImageReaderProxy imageReaderProxy;
    public final CaptureRequest2.OnImageAvailableListener imageListener =
            this::onImageAvailable;
    /**
     * Set once by release. After that, later releases return early and processImage drops images.
     */
    @GuardedBy("mLock")
    public boolean released = false;
    /**
     * Key under which each image's metadata holds its capture tag; also stamped on every forwarded
     * bundle.
     */
    public String physicalCameraId;

    public ProcessingSurface(
            int width,
            int height,
            int format,
            @Nullable Handler handler,
            @NonNull CaptureBundle captureConfig,
            @NonNull CaptureSession surfaceOutput,
            @NonNull DeferrableSurface sourceSurface,
            @NonNull String physicalCameraId) {
        super(new Size(width, height), format);
        resolution = new Size(width, height);

        // An explicit handler wins. Otherwise the current thread must have a looper, or
        // construction fails.
        if (handler != null) {
            this.handler = handler;
        } else {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                this.handler = new Handler(looper);
            } else {
                throw new IllegalStateException(
                        "Creating a ProcessingSurface requires a non-null Handler, or be created "
                                + " on a thread with a Looper.");
            }
        }
        ScheduledExecutorService executor = CameraXExecutors.newHandlerExecutor(this.handler);

        // With MAX_IMAGES at two, processImage closes every image it does not forward.
        imageReader = new MetadataImageReader(width, height, format, MAX_IMAGES);
        imageReader.setOnImageAvailableListener(
                imageListener, executor);
        surface = imageReader.getSurface();
        imageReaderProxy = imageReader.getImageReaderProxy();

        this.surfaceOutput = surfaceOutput;
        this.surfaceOutput.setPreviewSize(resolution);

        this.captureConfig = captureConfig;
        this.sourceSurface = sourceSurface;
        this.physicalCameraId = physicalCameraId;

        // Hand the source surface to the output once it is available.
        Futures.addCallback(
                this.sourceSurface.getSurface(),
                new ResultCallback5<Surface>() {
                    @Override
                    public void onSuccess(@Nullable Surface surface) {
                        // Taken under the lock so the hand-off cannot interleave with image
                        // processing or release.
                        synchronized (lock) {
                            ProcessingSurface.this.surfaceOutput.onSurfaceChanged(
                                    surface, 1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        Logger3.error(TAG, "Failed to extract Listenable<Surface>.", t);
                    }
                },
                CameraXExecutors.directExecutor());

        // Releases the reader and surfaces when this deferrable surface terminates. release
        // ignores repeat calls.
        getTerminationFuture().addListener(this::release,
                CameraXExecutors.directExecutor());
    }

    @Override
    @NonNull
    public ListenableFuture<Surface> getInputSurface() {
        // Waits for the source surface, then swaps it for the reader's surface, so callers only
        // receive it once the source is ready.
        return FutureChain.from(sourceSurface.getSurface())
                .transform(this::transformSurface,
                        CameraXExecutors.directExecutor());
    }

    /**
     * Ignores its argument and always returns the reader's surface.
     */
    public final Surface transformSurface(Surface surface) {
        return this.surface;
    }

    public final void release() {
        synchronized (lock) {
            if (released) {
                return;
            }
            // Order: detach the listener, close the reader, then release both surfaces. The flag
            // is set inside the lock, so a processImage call queued on the lock sees it and
            // returns.
            imageReader.clearOnImageAvailableListener();
            imageReader.close();
            surface.release();
            sourceSurface.close();
            released = true;
        }
    }

    /**
     * Caller must hold lock, as onImageAvailable does. Acquires one image and forwards it only if
     * its metadata holds a tag for physicalCameraId equal to the capture config id. Every other
     * path closes the image.
     */
    @GuardedBy("mLock")
    public void processImage(CaptureRequest2 imageReader) {
        if (released) {
            return;
        }
        ImageProxy image = null;
        try {
            // An acquire failure is logged and treated as no image.
            image = imageReader.acquireNextImage();
        } catch (IllegalStateException e) {
            Logger3.error(TAG, "Failed to acquire next image.", e);
        }

        if (image == null) {
            return;
        }
        FrameInfo imageInfo = image.getImageInfo();
        if (imageInfo == null) {
            image.close();
            return;
        }
        Integer tag =
                (Integer) imageInfo.getCoordinates().getTag(physicalCameraId);

        if (tag == null) {
            image.close();
            return;
        }

        // Example: config id 5 with tag 7 logs a warning and drops the image, while tag 5 goes on
        // to be bundled.
        if (captureConfig.getId() != tag) {
            Logger3.warn(
                    TAG,
                    "ImageProxyBundle does not contain this id: " + tag);
            image.close();
            return;
        }

        ImageProxyBundle input =
                new ImageProxyBundle(image, physicalCameraId);

        try {
            // The use count is raised around the hand-off. If the surface is already closed, the
            // bundle is closed and the image dropped.
            incrementUseCount();
        } catch (SurfaceClosedException e) {
            Logger3.debug(
                    TAG,
                    "The ProcessingSurface has been closed. Don't process the incoming image.");
            input.close();
            return;
        }

        surfaceOutput.configure(input);
        // The bundle is closed as soon as configure returns, and the use count is then lowered
        // again.
        input.close();

        decrementUseCount();
    }

    /**
     * Gets the {@link ImageReaderProxy} that serves as output of the containing surface.
     *
     * <p>The retrieved {@link ImageReaderProxy} will be closed when the containing surface is
     * closed.
     */
    @Nullable
    public ImageReaderProxy getImageReaderProxy() {
        // Throws once released, so callers never receive the proxy of a closed reader.
        synchronized (lock) {
            if (released) {
                throw new IllegalStateException("ProcessingSurface already released!");
            }
            return imageReaderProxy;
        }
    }

    /**
     * Reader callback run on the handler's executor. It takes the lock that processImage requires.
     */
    public final void onImageAvailable(CaptureRequest2 imageReader) {
        synchronized (lock) {
            processImage(imageReader);
        }
    }

}
