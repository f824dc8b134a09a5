package app.ui;

public final class MessageTextKt {
    @Vi0
    public static final String getDisplayText(@Dg0 Marker<?> marker) {
        return marker.getName();
    }
}
