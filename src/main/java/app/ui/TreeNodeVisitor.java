/*
 * Turns each kind of condition into output on a tree writer. Comparisons and booleans set an
 * attribute named after the condition on writer. Text, negation and text-presence checks append a
 * FailureMessage child to it. Position conditions instead add placeholder nodes, tagged childTag,
 * to current. Those placeholders pad its children so the next node lands at the requested index.
 * errorContext supplies the text of the exception raised for an invalid root position.
 */
package app.ui;

public class TreeNodeVisitor implements ConditionVisitor {
    public final String childTag;
    /**
     * May be null, which marks the node being visited as the root. visitPosition depends on this.
     */
    public final TreeWriter current;
    public final String errorContext;
    public final TokenSource source;
    public final TreeWriter writer;

    public TreeNodeVisitor(TokenSource source, TreeWriter writer, TreeWriter current, String errorContext, String childTag) throws VisitException {
        this.source = source;
        this.writer = writer;
        this.current = current;
        this.errorContext = errorContext;
        this.childTag = childTag;
    }

    @Override // app.ui.ConditionVisitor
    public void visitGreaterThan(GreaterThanCondition greaterThanCondition) throws VisitException {
        // Long.MAX_VALUE is the largest long, so it meets any greater-than bound. visitLessThan
        // uses Long.MIN_VALUE for the same reason.
        this.writer.setAttribute(greaterThanCondition.getName(), Long.toString(Long.MAX_VALUE));
    }

    @Override // app.ui.ConditionVisitor
    public void visitEmpty(EmptyItem emptyItem) {
    }

    @Override // app.ui.ConditionVisitor
    public void visitTextPresence(TextPresenceNode textPresenceNode) throws VisitException {
        // Presence of text is satisfied by any text, so a fixed placeholder is used.
        this.writer.appendChild(new FailureMessage("something"));
    }

    @Override // app.ui.ConditionVisitor
    public void visitEquals(EqualsCondition equalsCondition) throws VisitException {
        this.writer.setAttribute(equalsCondition.getName(), equalsCondition.getValue());
    }

    @Override // app.ui.ConditionVisitor
    public void visitNotEquals(NotEqualsCondition notEqualsCondition) throws VisitException {
        // Prefixes the compared value with "not ", so a value of "5" produces the attribute text
        // "not 5".
        this.writer.setAttribute(notEqualsCondition.getName(), "not " + notEqualsCondition.getValue());
    }

    @Override // app.ui.ConditionVisitor
    public void visitNegated(NegatedNode negatedNode) throws VisitException {
        this.writer.appendChild(new FailureMessage("not " + negatedNode.getOperand()));
    }

    @Override // app.ui.ConditionVisitor
    public void visitBoolean(BooleanNode booleanNode) throws VisitException {
        // Any fixed string works here. The attribute only has to be present.
        this.writer.setAttribute(booleanNode.getName(), "something");
    }

    @Override // app.ui.ConditionVisitor
    public void visitLessThan(LessThanCondition lessThanCondition) throws VisitException {
        this.writer.setAttribute(lessThanCondition.getName(), Long.toString(Long.MIN_VALUE));
    }

    // Adds empty sibling nodes so that the next node ends up at the requested position.
    @Override // app.ui.ConditionVisitor
    public void visitPosition(IntValue intValue) throws VisitException {
        int value = intValue.getValue();
        // A root has no parent to pad, so only position 1 is accepted there.
        if (this.current == null && value != 1) {
            throw new VisitException(MessageFormat.format(this.errorContext), "Position of root node must be 1");
        }
        // Position n adds n - 1 empty nodes: for n = 3, two are appended. For n of 1 or less, the
        // loop adds nothing.
        for (int i = 1; i < value; i++) {
            this.current.appendChild(new TreeWriter(this.childTag));
        }
    }

    @Override // app.ui.ConditionVisitor
    public void visitText(TextNode textNode) throws VisitException {
        this.writer.appendChild(new FailureMessage(textNode.getText()));
    }
}
