package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
@KotlinTarget(
    allowedTargets = {TargetKind.TYPE}
)
@KotlinRetention(RetentionMode.BINARY)
@KotlinMetadataMarker
public @interface TypeUsageMarker {
}
