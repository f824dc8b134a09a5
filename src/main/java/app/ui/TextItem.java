/*
 * List entry that holds display text and an integer type. text starts null and type starts 0 until
 * the setters run.
 */
package app.ui;

public class TextItem extends ListItem {
    private String text;
    private int type;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setType(int t) {
        type = t;
    }

    public void setText(String c) {
        text = c;
    }

}
