/*
 * Reads one Number from a Gson JsonReader, passing IOException to the caller.
 */
package app.ui;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

public interface ValueReader {
    Number read(JsonReader jsonReader) throws IOException;
}
