package app.ui;

/** The marker interface that ExtendedMarker2 and Mapper extend; it declares nothing. */
public interface BaseMarker2 {
}
