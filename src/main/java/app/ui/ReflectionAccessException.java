/*
 * Gson JsonParseException subtype that makeAccessible throws when a member cannot be made
 * accessible; it adds only message and cause constructors.
 */
package app.ui;

import com.google.gson.JsonParseException;

public final class ReflectionAccessException extends JsonParseException {
    public static final long serialVersionUID = 1;

    public ReflectionAccessException(String str) {
        super(str);
    }

    public ReflectionAccessException(String str, Throwable th) {
        super(str, th);
    }

    public ReflectionAccessException(Throwable th) {
        super(th);
    }
}
