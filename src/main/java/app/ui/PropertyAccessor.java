/*
 * Abstracts reading and writing a named float value on objects of type T; from adapts an API 24
 * FloatProperty by forwarding both calls to it.
 */
package app.ui;

import android.util.FloatProperty;

import androidx.annotation.RequiresApi;

/**
 * Helper class to wrap {@link FloatProperty} (which is available in API level >= 24).
 */
public abstract class PropertyAccessor<T> {
  public final String name;
  public abstract float getValue(T object);
  public abstract void setValue(T object, float value);

  public PropertyAccessor(String name) {
    this.name = name;
  }

  @RequiresApi(24)
  public static <T> PropertyAccessor<T> from(FloatProperty<T> property) {
    // Takes the property's name, so name matches what the wrapped FloatProperty reports.
    return new PropertyAccessor<T>(property.getName()) {
      @Override
      public float getValue(T object) {
        return property.get(object);
      }

      @Override
      public void setValue(T object, float value) {
        property.setValue(object, value);
      }

    };
  }

}
