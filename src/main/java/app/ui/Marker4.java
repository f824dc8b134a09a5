package app.ui;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface Marker4 {
}
