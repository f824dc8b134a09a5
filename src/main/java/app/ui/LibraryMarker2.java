/*
 * Empty marker interface whose use is limited to its own library group.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker2 {
}
