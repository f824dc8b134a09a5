/*
 * Declares one method through which an Attachable takes in another of the same type.
 */
package app.ui;

public interface Attachable {
    void attach(Attachable attachable);
}
