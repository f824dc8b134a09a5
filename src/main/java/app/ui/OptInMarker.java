/*
 * Memberless annotation allowed only on types; source retention means the compiler discards it, so
 * nothing can read it at run time.
 */
package app.ui;

import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SinceKotlin(
        version = "1.6"
)
@c71(
        allowedTargets = o0O0oo0o.CLASS
)
@fL0(o0oO0O0o.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface OptInMarker {
}
