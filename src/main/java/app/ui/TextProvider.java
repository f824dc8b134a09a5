/*
 * Declares a contract of two methods that return a title string and a subtitle string.
 */
package app.ui;

public interface TextProvider {

    String getTitle();

    String getSubtitle();
}
