package app.ui;


import androidx.annotation.RestrictTo;
/** Empty interface restricted to the library group. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker5 {}
