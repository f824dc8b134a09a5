/*
 * Creates background-priority threads named glide-active-resources, and each one runs its task
 * through PriorityRunnable.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.util.concurrent.ThreadFactory;

/**
 * 资源处理线程工厂
 */
public class ResourceThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(new PriorityRunnable(this, r), "glide-active-resources");
    }
}
