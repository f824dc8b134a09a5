/*
 * Runtime-retained annotation for types, methods and constructors whose required string value
 * names a scheduler; the constants predefine names for RxJava's built-in schedulers plus a custom
 * choice and none.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({
        ElementType.TYPE,
        ElementType.METHOD,
        ElementType.CONSTRUCTOR,
})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerHint {

    String CUSTOM = "custom";

    String TRAMPOLINE = "io.reactivex:trampoline";

    String SINGLE = "io.reactivex:single";

    String COMPUTATION = "io.reactivex:computation";

    String IO = "io.reactivex:io";

    String NEW_THREAD = "io.reactivex:new-thread";

    String NONE = "none";

    String value();
}
