/*
 * Marker annotation with no members that is kept only in source. Kotlin allows it only on
 * properties, and its empty Java target list blocks any Java use.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@RetentionLevel(AnnotationRetention.SOURCE)
public @interface PropertySourceMarker {
}
