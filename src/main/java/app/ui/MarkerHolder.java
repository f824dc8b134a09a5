package app.ui;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class MarkerHolder {}
