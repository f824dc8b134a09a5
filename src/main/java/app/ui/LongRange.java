/*
 * Documented type-use annotation giving a long range's from and to bounds; kept in class files but
 * not readable by runtime reflection.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface LongRange {
    /** Smallest value */
    long from();

    /** Largest value */
    long to();
}
