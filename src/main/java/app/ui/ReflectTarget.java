/*
 * Annotation for fields and methods that reflection can read at runtime. It carries a list of
 * strings, empty by default.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ReflectTarget {
  String[] value() default {};
}
