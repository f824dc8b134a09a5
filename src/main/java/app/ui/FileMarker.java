/*
 * Member-less marker annotation kept only in source: Kotlin may apply it only to a whole file, and
 * the empty Java target list allows no Java declaration at all.
 */
package app.ui;

import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@Documented
@kotlin.annotation.Target(
        allowedTargets = {AnnotationTarget.FILE}
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
public @interface FileMarker {
}
