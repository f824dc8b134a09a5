package app.ui;

/**
 * Final class with no members, so it carries no state or behaviour of its own.
 */
public final class Marker {}
