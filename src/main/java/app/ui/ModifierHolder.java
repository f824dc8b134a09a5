/*
 * Meta-annotation kept in class files only, holding ModifierSpec entries and a deprecated array of
 * javax Modifier values, both empty by default.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ModifierHolder {
  ModifierSpec[] modifier() default {};

  @Deprecated Modifier[] value() default {};
}
