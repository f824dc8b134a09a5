/*
 * An empty marker interface restricted to library scope by RestrictTo.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
