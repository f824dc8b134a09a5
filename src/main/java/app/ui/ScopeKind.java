/*
 * Distinguishes two scope kinds: package level and classifier level.
 */
package app.ui;

public enum ScopeKind {
    PACKAGE,
    CLASSIFIER;

        ScopeKind() {
        }
}
