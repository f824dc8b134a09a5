/*
 * Declares a control contract that extends Controllable with a clear operation and setters for
 * corner radii, insets, sizing, styling values, items, scroll position, a delegate and a parent.
 * It holds no behaviour, so what each value means and how it is applied is left to implementing
 * classes.
 */
package app.ui;

public interface MediaController extends Controllable {

    void clear();

    /**
     * Takes one x and one y radius for each corner, going top left, top right, bottom right, then
     * bottom left.
     */
    void setCornerRadii(int topLeftX, int topLeftY, int topRightX, int topRightY, int bottomRightX, int bottomRightY, int bottomLeftX, int bottomLeftY);

    void setListener(Style listener);

    void setDuration(int paddingBottom);

    void setStyle(Style mActiveStyle);

    void setMinimumWidth(int mMaxContentWidth);

    void setMaxLines(int mMaxLines);

    void setOffset(int baseline);

    void setDelegate(Controllable mDelegate);

    void setGravity(int mLineGravity);

    void setOrientation(int orientation);

    void setInsets(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth);

    void setElevation(int mSelectedElevation);

    void setPriority(int side);

    void setRotation(int rotation);

    void setTint(int mArrowTint);

    void setShadow(int primary_text_dark);

    void setRadius(int alpha);

    void setItemAt(Item item, int index);

    void setSize(int blockSize, int blocksHigh);

    void setIconRes(int closeIcon);

    void insertItemAt(Item item, int index);

    void setLimit(int indexOfChild);

    void setSpacing(int i);

    void setScrollPosition(int position);

    void setParent(Controllable mParent);
}
