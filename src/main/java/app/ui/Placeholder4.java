/*
 * Empty class whose only content is the TypeAnnotation marker.
 */
package app.ui;

@TypeAnnotation
public class Placeholder4 {
}
