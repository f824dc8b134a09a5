/*
 * Marker annotation recorded in class files but not kept at runtime.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Severity
@Retention(value = RetentionPolicy.CLASS)
public @interface ClassRetainedMarker {
}
