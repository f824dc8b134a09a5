package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stored in class files but not visible through reflection at runtime, and applies only to
 * annotation types.
 */
@TargetSpec(allowedTargets = TargetKind.ANNOTATION_CLASS)
@RetentionSpec(RetentionKind.BINARY)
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
