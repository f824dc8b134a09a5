/*
 * Turns a response body into a T by reading it with the adapter through a reader obtained from the
 * gson field.
 */
package app.ui;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JsonResponseConverter<T> implements E<ResponseBody, T> {
    public final bC gson;
    public final Mc1<T> adapter;

    public JsonResponseConverter(bC gson, Mc1<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        pO jsonReader = this.gson.OooOoO(value.charStream());
        try {
            T read = this.adapter.OooO0o0(jsonReader);
            // Content left after the first value makes the call throw ReflectionAccessException.
            // The finally block closes the body on success and on every failure.
            if (jsonReader.OoooOO0() == wO.END_DOCUMENT) {
                return read;
            }
            throw new ReflectionAccessException("JSON document was not fully consumed.");
        } finally {
            value.close();
        }
    }
}
