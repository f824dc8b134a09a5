/*
 * Annotation on methods or other annotations that gives a required attribute name and an optional
 * event name, empty by default; since it declares no @Retention, it is not visible to runtime
 * reflection.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Attr {
    String attribute();

    String event() default "";
}
