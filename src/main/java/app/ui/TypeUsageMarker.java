/*
 * Marker annotation usable only on Kotlin type uses: the empty Java target bars every Java
 * declaration, and it is kept in binary output but not at run time.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.TYPE}
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@KotlinMetadataMarker
public @interface TypeUsageMarker {
}
