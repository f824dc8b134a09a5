package app.ui;

/** Empty interface restricted to the library group. */
@UsageRestriction(UsageRestriction.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker5 {}
