/*
 * Declares an annotation, kept in class files but not at runtime, listing levels 2 to 5, with a
 * default of 2.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ScaleLevel {
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;

    int otherwise() default 2;
}
