/*
 * Runtime-retained annotation with one int count; its empty Java target list bars Java
 * declarations, and Kotlin may apply it only to types.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
@KotlinMetadataMarker
@ApiVersion(version = "1.7")
public @interface CountAnnotation {
    int count();
}
