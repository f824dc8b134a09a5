package app.ui;

/**
 * Final and memberless, so it holds nothing and cannot be extended.
 */
public final class BlankHolder {
}
