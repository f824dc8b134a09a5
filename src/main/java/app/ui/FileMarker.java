package app.ui;

import kotlin.annotation.MustBeDocumented;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@Documented
@TargetSpec(
        allowedTargets = {ElementKind.FILE}
)
@RetentionSpec(RetentionMode.SOURCE)
@MustBeDocumented
public @interface FileMarker {
}
