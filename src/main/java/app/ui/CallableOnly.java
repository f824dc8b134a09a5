/*
 * Annotation for methods and constructors. It is documented and kept in class files but not at
 * runtime, and its Kotlin target and retention match so that Kotlin treats it the same way.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@KotlinMetadataMarker
public @interface CallableOnly {}
