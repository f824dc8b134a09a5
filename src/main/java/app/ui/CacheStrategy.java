/*
 * Runtime-visible annotation that selects a cache type, defaulting to HASH_MAP.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CacheStrategy {
     CacheType cache() default CacheType.HASH_MAP;
}
