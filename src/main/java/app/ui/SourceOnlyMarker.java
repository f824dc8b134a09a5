/*
 * Annotation kept only in source, with an empty Java target list and a Kotlin-side target of
 * expressions, marked with SinceKotlin.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import kotlin.SinceKotlin;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@ElementTarget(allowedTargets = AnnotationTarget.EXPRESSION)
@RetentionLevel(AnnotationRetention.SOURCE)
@SinceKotlin(version = "1.8")
public @interface SourceOnlyMarker {
}
