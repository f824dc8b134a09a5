/*
 * Marker annotation for classes with no members, kept in class files but not at runtime for both
 * Java and Kotlin, available from Kotlin 1.8.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.8")
public @interface ExperimentalMarker2 {

}
