package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and allowed only on classes, so value can be read by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@KotlinTarget(allowedTargets = KotlinTargetKind.CLASS)
@KotlinRetention(KotlinRetentionKind.RUNTIME)
@KotlinDocumented
public @interface RouteName {
  String value();
}
