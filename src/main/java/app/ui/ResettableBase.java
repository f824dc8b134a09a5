/*
 * Abstract Gson TypeAdapter whose subclasses must supply another adapter through getDelegate.
 */
package app.ui;


import com.google.gson.TypeAdapter;
public abstract class ResettableBase<T> extends TypeAdapter<T> {

  public abstract TypeAdapter<T> getDelegate();

}
