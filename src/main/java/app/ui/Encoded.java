/*
 * Runtime-retained annotation for method parameters, carrying a required string value and an
 * encoded flag that defaults to false.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoded {

    String value();
    boolean encoded() default false;
}
