/*
 * Describes an attribute, its method and type; it can only annotate other annotations.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface InverseBindingMethod {
    String attribute();

    String method();

    Class type();
}
