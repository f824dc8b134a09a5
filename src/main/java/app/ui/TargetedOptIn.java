/*
 * Declares a documented marker annotation with no elements, usable on constructors and methods.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Documented
public @interface TargetedOptIn {
}
