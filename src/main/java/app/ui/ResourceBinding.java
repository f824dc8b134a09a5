/*
 * Class annotation kept at runtime so reflection can read its single int, resId, which is 0 when
 * omitted.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ResourceBinding {
    int resId() default 0;
}
