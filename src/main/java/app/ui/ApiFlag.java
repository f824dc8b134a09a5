package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed only on classes. It is kept in class files but cannot be read by reflection at run time.
 */
@KotlinTarget(allowedTargets = ElementKind.CLASS)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@KotlinRetention(RetentionMode.BINARY)
public @interface ApiFlag {
}
