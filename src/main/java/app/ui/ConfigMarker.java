/*
 * Empty marker interface, visible only within its own library group.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ConfigMarker {
}
