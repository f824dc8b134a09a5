/*
 * Abstract generic ConstantValue subtype that passes its constructor argument to the superclass.
 */
package app.ui;

public abstract class ValueHolder6<T>  extends ConstantValue<T> {

    public ValueHolder6(T holder){
        super(holder);
    }

}
