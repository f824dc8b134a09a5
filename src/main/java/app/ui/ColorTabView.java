/*
 * A centered, single-line tab label that switches between normalColor and selectedColor through
 * ContentPadding callbacks and reports where its text is drawn. onSizeChanged(int, int) marks it
 * selected and onLayoutChanged marks it unselected, while the two animated callbacks do nothing.
 * The getContent* methods give the text box so that another view can place an indicator against
 * it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ColorTabView extends AppCompatTextView implements ContentPadding {
    public int selectedColor;
    public int normalColor;

    public ColorTabView(Context context) {
        super(context, null);

        setupView(context);
    }

    private void setupView(Context context) {
        setGravity(Gravity.CENTER);

        // Adds 46 dp of horizontal padding on each side; long titles are cut to one line with a
        // trailing ellipsis.
        int tabPadding = DisplayUtils.dpToPx(context, 46.0);
        setPadding(tabPadding, 0, tabPadding, 0);

        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onLayoutChanged(int oldl, int oldt) {
        setSelected(false);
        setTextColor(normalColor);
    }

    @Override
    public void onLayoutAnimated(int l, int t, float positionOffset, boolean hasSelected) {

    }

    @Override
    public void onSizeChanged(int oldl, int oldt) {
        setSelected(true);
        setTextColor(selectedColor);
    }

    @Override
    public void onSizeAnimated(int currentl, int currentt, float positionOffset, boolean hasSelected) {

    }

    @Override
    public int getContentBottom() {
        // Centres the font's full line height (bottom minus top metrics) in the view's own
        // coordinates. Example: a height of 100 with a 40 px line gives a top of 30 and a bottom
        // of 70.
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        // Left and right centre the measured text width and add getLeft(), so unlike top and
        // bottom they are in parent coordinates. Example: left 200, width 300 and text width 80
        // give 310 and 390.
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int textWidth = bounds.width();
        return getLeft() + getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int textWidth = bounds.width();
        return getLeft() + getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * The setters only store the color; the text color changes at the next selection callback.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
