package app.ui;

/**
 * Exposes the Header of an Item3; getHolder may return null.
 */
public interface ResultHolder extends Item3 {
    @Nullable2
    Header getHolder();
}
