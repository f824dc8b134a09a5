package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the name of a field or method, with further accepted names in {@link #alternate()}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AlternateName {
    /**
     * The primary name.
     */
    String value();

    /**
     * Further accepted names.
     */
    String[] alternate() default {};
}
