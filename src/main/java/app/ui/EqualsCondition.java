/*
 * Equality condition that routes visitors to visitEquals and renders through the inherited format
 * with an "=" operator.
 */
package app.ui;

public class EqualsCondition extends Condition {

    public EqualsCondition(String text, String value) {
        super(text, value);
    }

    @Override
    public void accept(ConditionVisitor visitor) throws VisitException {
        visitor.visitEquals(this);
    }

    @Override
    public String toString() {
        return format("=");
    }
}
