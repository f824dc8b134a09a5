/*
 * Method annotation naming an entity class, defaulting to Object. Class retention keeps it in
 * class files but not in runtime reflection.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodEntity {
    Class<?> entity() default Object.class;
}
