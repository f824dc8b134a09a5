/*
 * Marks a method as adapter for the listed attribute names.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    boolean requireAll() default true;

    String[] value();
}
