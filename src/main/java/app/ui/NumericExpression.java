/*
 * Named expression carrying an int operand. format builds "[@text" + operator + "'value']", so
 * text "age", operator "<" and value 5 give "[@age<'5']".
 */
package app.ui;

public abstract class NumericExpression extends NamedExpression {

    public final int value;

    public NumericExpression(String text, int value) {
        super(text);
        this.value = value;
    }

    public double doubleValue() {
        return value;
    }

    public String format(String operator) {
        return new StringBuffer().append("[").append(super.toString()).append(operator).append("'").append(value).append("']").toString();
    }
}
