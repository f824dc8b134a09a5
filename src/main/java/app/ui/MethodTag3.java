/*
 * Declares a method-only annotation kept at run time, so reflection can read its value, which
 * defaults to an empty string.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodTag3 {
    String value() default "";
}
