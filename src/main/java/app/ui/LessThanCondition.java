/*
 * Less-than numeric condition that routes visitors to visitLessThan; text "age" with 5 renders as
 * "[@age<'5']".
 */
package app.ui;

public class LessThanCondition extends NumericExpression {

    public LessThanCondition(String text, int value) {
        super(text, value);
    }

    @Override
    public void accept(ConditionVisitor visitor) throws VisitException {
        visitor.visitLessThan(this);
    }

    @Override
    public String toString() {
        return format("<");
    }
}
