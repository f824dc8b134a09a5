/*
 * Declares an empty interface whose RestrictTo LIBRARY scope limits its use to its own library.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker9 {
}
