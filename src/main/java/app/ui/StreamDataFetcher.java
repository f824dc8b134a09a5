/*
 * Abstract StreamSource. open delegates to openStream. close only reports to the StreamTracker
 * singleton and closes no stream itself.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamDataFetcher implements StreamSource {
  @Override public void close() {
    StreamTracker.getInstance().onStreamClosed();
  }

  @Override public InputStream open() throws IOException {
    return openStream();
  }

  public abstract InputStream openStream() throws IOException;
}
