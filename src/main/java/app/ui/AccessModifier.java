/*
 * Lists twelve Java modifier keywords as enum constants, from access levels to strictfp.
 */
package app.ui;

public enum AccessModifier {
    PUBLIC,
    PROTECTED,
    PRIVATE,
    ABSTRACT,
    DEFAULT,
    STATIC,
    FINAL,
    TRANSIENT,
    VOLATILE,
    SYNCHRONIZED,
    NATIVE,
    STRICTFP
}
