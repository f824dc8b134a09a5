package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-visible marker with no members. On the Kotlin side it applies to functions, properties,
 * getters and setters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@KotlinTarget(allowedTargets = {ElementKind.FUNCTION, ElementKind.PROPERTY, ElementKind.PROPERTY_GETTER, ElementKind.PROPERTY_SETTER})
@KotlinRetention(RetentionMode.RUNTIME)
@KotlinMetadataMarker
public @interface FunctionTarget {
}
