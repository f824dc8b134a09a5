/*
 * Empty marker interface, restricted to use within its own library.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker5 {
}
