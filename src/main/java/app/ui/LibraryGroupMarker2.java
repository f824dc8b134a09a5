/*
 * Empty marker interface whose use RestrictTo limits to the library group.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker2 {
}
