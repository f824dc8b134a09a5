package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@AllowedTargets(allowedTargets = TargetKind.PROPERTY)
@RetentionLevel(RetentionMode.SOURCE)
public @interface PropertySourceMarker {
}
