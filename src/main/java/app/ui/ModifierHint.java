/*
 * Meta-annotation that is kept in class files but not at runtime. It lists modifiers either as
 * deprecated javax Modifier values or as ModifierKind values, and both are empty by default.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ModifierHint {
    @Deprecated
    Modifier[] value() default {};

    ModifierKind[] modifier() default {};
}
