/*
 * Method annotation, kept in class files but not readable by reflection at runtime, naming an
 * entity class (default Object) and a Room conflict strategy constant.
 */
package app.ui;

import androidx.room.OnConflictStrategy;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface InsertMethod {
    Class<?> entity() default Object.class;

    @OnConflictStrategy
    int onConflict() default 3;
}
