package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.File;

/**
 * An interface for a simple disk cache that stores files by key and allows retrieving them via File
 * objects.
 */
 public interface DiskCache {
  /** An interface for lazily writing content to a cache file. */
  interface DiskCacheWriter {

    /**
     * Writes data to the given cache file.
     *
     * @param file The File that the data should be written to.
     * @return True if the data was successfully written to the file, false otherwise.
     */
    boolean write(@NonNull File file);
  }

  /** Creates disk cache instances. */
  interface DiskCacheFactory {

    /** Disk cache size (in bytes) */
    int MAX_SIZE = 250 * 1024 * 1024; // 250 MB

    /** Name of the cache directory. */
    String CACHE_DIR_NAME = "image_manager_disk_cache";

    /**
     * Returns a disk cache, or {@code null} if a disk cache cannot be created.
     */
    @Nullable
    DiskCache create();
  }

  /**
   * Returns the file in the cache for the given key, or {@code null} if the object is not in the
   * cache.
   *
   * @param key The id to look up.
   */
  @Nullable
  File get(Downsample key);

  /**
   * Writes to a file with the given id using the given writer.
   *
   * @param key The id to use.
   * @param writer An {@link app.ui.DiskCache.DiskCacheWriter} that will copy the resource to the disk.
   */
  void put(Downsample key, DiskCacheWriter writer);

  /**
   * Removes the given id and its associated value from the disk cache if it exists.
   *
   * @param key The id to remove.
   */
  void remove(Downsample key);

  /** Delete all items from the disk cache */
  void clear();
}
