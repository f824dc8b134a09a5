/*
 * Meta-annotation for annotation types carrying a WARNING or ERROR level, defaulting to ERROR. The
 * Java and Kotlin settings match, keeping it in class files but not at runtime.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Severity {
    /**
     * 级别
     */
    public Level level() default Level.ERROR;

    public static enum Level {
        WARNING,
        ERROR
    }
}
