/*
 * Describes a named source with a length that can open a fresh InputStream and be closed.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
  public int getLength();

  public String getName();

  public InputStream open() throws IOException;

  public void close();
}
