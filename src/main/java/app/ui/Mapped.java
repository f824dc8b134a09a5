/*
 * Source-only method annotation, dropped by the compiler, that maps a method to a string value,
 * with optional named int mappings carrying a value and a mask defaulting to 0.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface Mapped {
    @NonNull String value();
    @NonNull IntMapping[] intMapping() default {};
    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface IntMapping {
        @NonNull String name();
        int value();
        int mask() default 0;
    }
}
