/*
 * Base expression node holding a text label, which toString prints after "@", so "age" gives
 * "@age".
 */
package app.ui;

public abstract class NamedExpression extends Node {

    public final String text;

    public NamedExpression(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("@").append(text).toString();
    }
}
