/*
 * Greater-than numeric condition that routes visitors to visitGreaterThan; text "age" with 5
 * renders as "[@age>'5']".
 */
package app.ui;

public class GreaterThanCondition extends NumericExpression {

    public GreaterThanCondition(String text, int value) {
        super(text, value);
    }

    @Override
    public void accept(ConditionVisitor visitor) throws VisitException {
        visitor.visitGreaterThan(this);
    }

    @Override
    public String toString() {
        return format(">");
    }
}
