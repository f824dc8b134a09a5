/*
 * Annotation with no members. Without @Retention it is kept in class files but not visible at
 * runtime.
 */
package app.ui;

public @interface MarkerAnnotation {}
