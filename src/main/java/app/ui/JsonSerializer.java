/*
 * Gson-style callback that turns a value of type T into a JsonElement, given its declared type and
 * a serialization context.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

public interface JsonSerializer<T> {

  JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
