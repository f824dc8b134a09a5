package app.ui;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads a value from a JSON reader.
 *
 * @param <V> the type of the return value
 */
public interface JsonValueReader<V> {
  /**
   * Reads the value found on the current position of the given reader.
   *
   * @param reader the reader to read from
   * @param density a float passed on by the caller
   * @return a value parsed from the given reader
   */
  V read(JsonReader reader, float density) throws IOException;
}
