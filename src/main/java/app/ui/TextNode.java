/*
 * A Node with a shared INSTANCE; accept calls the visitor's visitText, and it prints as [text()].
 */
package app.ui;

public class TextNode extends Node{
    public static final TextNode INSTANCE = new TextNode();

    @Override
    public void accept(ConditionVisitor visitor) throws VisitException {
        visitor.visitText(this);
    }

    @Override
    public String toString() {
        return "[text()]";
    }
}
