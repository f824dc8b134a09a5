package app.ui;

/**
 * Has no fields or methods; the class carries nothing beyond its type.
 */
public final class EmptyHolder {

}
