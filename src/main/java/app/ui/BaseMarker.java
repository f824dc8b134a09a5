package app.ui;

/** The marker interface that BindingMarker, ExtendedMarker, Marker2 and MarkerInterface3 extend; it declares nothing. */
public interface BaseMarker {
}
