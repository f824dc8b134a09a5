/*
 * Empty marker interface; RestrictTo limits its use to its own library.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScopeMarker {}
