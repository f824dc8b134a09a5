/*
 * Empty marker interface, restricted to use within the same library.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryApi {}
