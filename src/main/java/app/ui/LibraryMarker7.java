/*
 * Empty interface, restricted by annotation to use within its library.
 */
package app.ui;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker7 {
}
