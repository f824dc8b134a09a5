/*
 * Wraps an HprofFile to expose the identifier size and dump timestamp from its header, and to
 * stream selected heap records to a listener. Each readRecords call builds a new record source
 * from the file and header, plus a new stream reader. The class is marked deprecated in favor of
 * the streaming and random-access readers.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.io.IOException;
import java.util.Set;

@DeprecatedApi(
    message =
        "Replaced by HprofStreamingReader.readerFor or HprofRandomAccessReader.openReaderFor"
)
public final class HprofReader {

  public final HprofFile hprof;

  public HprofReader(@NotNull HprofFile hprof) {
    // This Kotlin null check throws at once on a null argument, rather than failing later inside a
    // getter.
    Intrinsics.checkNotNullParameter(hprof, "hprof");

    this.hprof = hprof;
  }

  /** 标识符使用的字节数。 */
  public final int getIdSize() {
    return this.hprof.getHeader().getIdSize();
  }

  /** 转储的时间。 */
  public final long getDumpTimestamp() {
    return this.hprof.getHeader().getTimestamp();
  }

  /** 读取 recordTypes 中所列类型的记录并交给监听器。 */
  public final void readRecords(@NotNull Set<? extends Marker<? extends HeapRecord>> recordTypes,
                                @NotNull RecordListener listener)
      throws IOException {
    Intrinsics.checkNotNullParameter(recordTypes, "recordTypes");
    Intrinsics.checkNotNullParameter(listener, "listener");

    RecordStreamReader.Companion.readerFor(RecordSourceProvider.Companion.create(this.hprof.getFile(), this.hprof.getHeader())).readRecords(recordTypes, listener);
  }
}
