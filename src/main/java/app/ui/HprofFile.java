/*
 * Wraps a heap dump file together with its parsed header (jE) and a qE graph built around this
 * instance, and closes every Closeable registered with it when closed. Companion.open is the entry
 * point: it reads the header from the file and builds the wrapper. getVersion converts the
 * header's version into the nested HprofVersion enum by matching constant names.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@kotlin.Deprecated(message = "Replaced by HprofStreamingReader.readerFor or HprofRandomAccessReader.openReaderFor")
public final class HprofFile implements Closeable {

    public static final Companion Companion = new Companion(null);

    public final File hprofFile;
    public final jE header;
    public final qE graph;
    public final List<Closeable> closeables = new ArrayList<Closeable>();

    public HprofFile (File hprofFile, jE header) {
        this.hprofFile = hprofFile;
        this.header = header;
        // This passes this before the constructor finishes: hprofFile, header and closeables are
        // already assigned by then, but graph is not.
        this.graph = new qE(this);
    }

    public HprofFile(File hprofFile, jE header, DefaultConstructorMarker marker) {
        this(hprofFile, header);
    }

    public final void registerCloseable(Closeable closeable) {

        this.closeables.add(closeable);
    }

    public final File getFile() {

        return hprofFile;
    }

    public final long getFileLength() {

        return hprofFile.length();
    }

    public final long getDumpSize() {

        return header.OooO0oO();
    }

    public final jE getHeader() {

        return header;
    }

    public final HprofVersion getVersion() {

        // Enum.valueOf throws IllegalArgumentException if HprofVersion has no constant with the
        // header's constant name.
        return HprofVersion.valueOf(header.OooOO0().name());
    }

    public final qE getGraph() {

        return graph;
    }

    @Override
    public void close() throws IOException {
        // Closes the closeables in the order they were registered.
        for (Closeable closeable : closeables) {

            closeable.close();
        }
    }


    @kotlin.Deprecated(message = "Moved to top level class", replaceWith = @kotlin.ReplaceWith(expression = "shark.HprofVersion", imports = {}))
    public static enum HprofVersion {

        JDK1_2_BETA3,
        JDK1_2_BETA4,
        JDK_6,
        ANDROID;

        public final String toVersionString() {

            // Looks up HprofVersionInfo by the same constant name, so the two enums must keep
            // matching names.
            return HprofVersionInfo.valueOf(name()).getVersionString();
        }
    }

    public static  final class Companion {

        @kotlin.Deprecated(message = "Replaced by HprofStreamingReader.readerFor or HprofRandomAccessReader.openReaderFor")
        public final HprofFile open(File file) throws IOException {

            return new HprofFile(file, jE.OooO0o.OooO00o(file), (DefaultConstructorMarker) null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
