/*
 * Inequality condition that routes visitors to visitNotEquals and renders through the inherited
 * format with a "!=" operator.
 */
package app.ui;

public class NotEqualsCondition extends Condition {

    public NotEqualsCondition(String text, String value) {
        super(text, value);
    }

    @Override
    public void accept(ConditionVisitor visitor) throws VisitException {
        visitor.visitNotEquals(this);
    }

    @Override
    public String toString() {
        return format("!=");
    }
}
