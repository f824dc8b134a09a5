/*
 * Keeps weakly referenced records of resources currently in use, keyed by Downsample, and recovers
 * the underlying Resource once a record's referent has been garbage collected. activate,
 * deactivate and getActiveResource work on activeEntries under this object's monitor. A loop
 * started by the constructor blocks on referenceQueue and passes each collected reference to
 * cleanupActiveReference. That method can hand the kept Resource, wrapped in a new
 * TrackedResource, to resourceListener, and the loop then notifies releaseListener. shutdown sets
 * isShutdown and, when the executor is an ExecutorService, shuts it down and waits for it.
 */
package app.ui;

import com.bumptech.glide.load.engine.Resource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 存储活动资源
 */
public final class ActiveResources {

    /**
     * 是否进行缓存
     */
    public final boolean cacheable;
    /**
     * Read once for each collected reference by the cleanup loop. When it is null, no notification
     * is made.
     */
    @Nullable
    public volatile ReleaseListener releaseListener;
    /**
     * 弱引用的队列
     * <p>
     * {@link ResourceWeakReference} 引用的对象被 GC 后会放入该队列，随后从 {@link ActiveResources#activeEntries} 移除
     */
    public final ReferenceQueue<TrackedResource<?>> referenceQueue = new ReferenceQueue<>();
    /**
     * 活动资源集合
     */
    @ScaleLevel
    public final Map<Downsample, ResourceWeakReference> activeEntries = new HashMap<>();
    /**
     * 是否已关闭
     */
    public volatile boolean isShutdown;
    /**
     * 资源释放监听
     */
    public TrackedResource.ResourceListener resourceListener;
    /**
     * Runs the cleanReferenceQueue loop, which holds one of its threads until isShutdown is set.
     */
    public final Executor  executor;

    /**
     * constructor
     *
     * @param isActiveResourceRetentionAllowed 是否允许内存缓存
     */
    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        // The default executor has one thread, made by ResourceThreadFactory, so the cleanup loop
        // runs at background priority.
        this(
                isActiveResourceRetentionAllowed,
                Executors.newSingleThreadExecutor(new ResourceThreadFactory()));
    }

    @ScaleLevel
    public ActiveResources(
            boolean isActiveResourceRetentionAllowed, Executor monitorClearedResourcesExecutor) {
        this.cacheable = isActiveResourceRetentionAllowed;
        this.executor = monitorClearedResourcesExecutor;
        // The cleanup loop is submitted at once, so references are drained from the moment the
        // object exists.
        monitorClearedResourcesExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        cleanReferenceQueue();
                    }
                });
    }

    public void setResourceListener(TrackedResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.resourceListener = listener;
            }
        }
    }

    /**
     * 加入需要缓存的资源
     */
    public synchronized void activate(Downsample key, TrackedResource<?> resource) {
        // ResourceWeakReference decides from the resource's memory-cacheable flag and from
        // cacheable whether the underlying Resource is kept strongly.
        ResourceWeakReference toPut =
                new ResourceWeakReference(key, resource, referenceQueue, cacheable);
        // A key that is already present is replaced. The old reference is released, so if its
        // referent is collected later, cleanupActiveReference finds resource null and gives
        // nothing to the listener.
        ResourceWeakReference removed = activeEntries.put(key, toPut);
        if (removed != null) {
            removed.release();
        }
    }

    public synchronized void deactivate(Downsample key) {
        ResourceWeakReference removed = activeEntries.remove(key);
        if (removed != null) {
            removed.release();
        }
    }

    /**
     * Returns null when the key is absent, and also when its referent has been collected but the
     * queue loop has not handled it yet. In that second case the entry is cleaned up here at once.
     */
    @Nullable
    public synchronized TrackedResource<?> getActiveResource(Downsample key) {
        ResourceWeakReference activeRef = activeEntries.get(key);
        if (activeRef == null) {
            return null;
        }

        TrackedResource<?> active = activeRef.get();
        if (active == null) {
            cleanupActiveReference(activeRef);
        }

        return active;
    }

    /**
     * 资源被回收
     */
    public void cleanupActiveReference(@NonNull ResourceWeakReference ref) {
        Resource<?> cached;
        synchronized (this) {
            activeEntries.remove(ref.key);

            // Nothing is recovered when the resource was not memory-cacheable, when retention was
            // off so resource was never stored, or after release(). For example, with cacheable
            // false the entry is only removed.
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }

            // Copied while the lock is still held, so a concurrent release() cannot set it to null
            // between the check and its use.
            cached = ref.resource;
        }

        // 在锁外通知监听
        TrackedResource<?> newResource =
                new TrackedResource<>(cached, /* isMemoryCacheable= */ true, /*isRecyclable= */ false,
                        ref.key, resourceListener);
        // The recovered Resource is wrapped again as memory-cacheable and non-recyclable and
        // handed back under its original key. resourceListener has to be set before any kept
        // reference is collected.
        resourceListener.onResourceReleased(ref.key, newResource);
    }

    @ScaleLevel
    public void shutdown() {
        // Set before the executor is shut down, so the loop stops the next time it checks the
        // flag.
        isShutdown = true;
        if (executor instanceof ExecutorService) {
            ExecutorUtils.shutdownAndAwait((ExecutorService) executor);
        }
    }

    /**
     * 持续清理已被回收的引用，需要在异步线程执行
     */
    public void cleanReferenceQueue() {
        // referenceQueue.remove() blocks until the collector enqueues a reference. An interrupt is
        // caught, the thread's interrupt status is restored, and the loop checks isShutdown again.
        while (!isShutdown) {
            try {
                cleanupActiveReference((ResourceWeakReference) referenceQueue.remove());

                // Copied to a local so that a concurrent setReleaseListener cannot make it null
                // between the check and the call.
                ReleaseListener current = releaseListener;
                if (current != null) {
                    current.onResourceReleased();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ScaleLevel
    public void setReleaseListener(ReleaseListener listener) {
        this.releaseListener = listener;
    }

    /**
     * WeakReference
     */
    @ScaleLevel
    public static final class ResourceWeakReference extends WeakReference<TrackedResource<?>> {
        /**
         * Strong reference that keeps the underlying Resource alive after the referent is
         * collected. It is null when retention is off or after release().
         */
        @Nullable
        public Resource<?> resource;
        public final Downsample key;
        public final boolean isCacheable;

        public ResourceWeakReference(
                @NonNull Downsample key,
                @NonNull TrackedResource<?> referent,
                @NonNull ReferenceQueue<? super TrackedResource<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = ResourceUtils.checkNotNull(key);
            this.resource =
                    referent.isMemoryCacheable() && isActiveResourceRetentionAllowed
                            ? ResourceUtils.checkNotNull(referent.getResource())
                            : null;
            // Records the referent's flag whatever isActiveResourceRetentionAllowed says, so
            // cleanupActiveReference still has to check resource for null.
            isCacheable = referent.isMemoryCacheable();
        }

        /**
         * Drops both the kept Resource and the weak referent, so this reference no longer yields
         * anything through get() or cleanupActiveReference.
         */
        public void release() {
            resource = null;
            clear();
        }
    }

    @ScaleLevel
    public interface ReleaseListener {
        void onResourceReleased();
    }
}
