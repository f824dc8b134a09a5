/*
 * Marks a method parameter with a required string value and an encoded flag that defaults to
 * false, kept at runtime for reflection.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 要传递的参数值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface ParamValue {
    boolean encoded() default false;
    String value();
}
