/*
 * Gives content left, top, right and bottom as ints, extending SizeListener.
 */
package app.ui;

public interface ContentPadding extends SizeListener{
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
