/*
 * Locates an entry inside a font file's meta table and passes its bytes to MetadataRepo.create,
 * reading from an asset, an InputStream or a ByteBuffer. All three paths call findBox through
 * DataReader, which reads big-endian values either from a ByteBuffer or from a forward-only stream
 * that counts the bytes it consumes. findBox returns an absolute offset, so each caller must first
 * move its reader or buffer to that offset before reading the entry.
 */
package app.ui;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ContainerParser {

    public static MetadataRepo loadFromAssets(AssetManager assetManager, String assetName)
            throws IOException {
        try (InputStream stream = assetManager.open(assetName)) {
            return loadFromStream(stream);
        }
    }

    public static MetadataRepo loadFromStream(InputStream stream) throws IOException {
        DataReader reader = new StreamReader(stream);
        BoxInfo meta = findBox(reader);
        // findBox has already consumed the header and the table records, so this skip is the
        // distance from the reader's counted position to the entry's absolute offset.
        reader.skip((int) (meta.getOffset() - reader.getPosition()));
        ByteBuffer buffer = ByteBuffer.allocate((int) meta.getLength());
        // A single read call must fill the whole entry; any shorter count, including -1 at end of
        // stream, raises the IOException below.
        int length = stream.read(buffer.array());
        if (length != meta.getLength()) {
            throw new IOException("Needed " + meta.getLength() + " bytes, got " + length);
        }
        return MetadataRepo.create(buffer);
    }

    public static MetadataRepo loadFromBuffer(ByteBuffer buffer) throws IOException {
        // A duplicate shares the bytes but has its own position, so the caller's buffer keeps its
        // position.
        ByteBuffer data = buffer.duplicate();
        BoxInfo meta = findBox(new BufferReader(data));
        // The offset is absolute from the buffer's start, so the position is set directly instead
        // of skipped to.
        data.position((int) meta.getOffset());
        return MetadataRepo.create(data);
    }

    public static class BoxInfo {
        public final long offset;
        public final long length;

        public BoxInfo(final long offset, final long length) {
            this.offset = offset;
            this.length = length;
        }

        public long getLength() {
            return length;
        }

        public long getOffset() {
            return offset;
        }
    }

    public static int unsignedShort(final short value) {
        // Masking keeps the low 16 bits, so (short) -1 becomes 65535.
        return value & 0xffff;
    }

    public static long unsignedInt(final int value) {
        // The long mask avoids sign extension, so -1 becomes 4294967295.
        return value & 0xffffffffL;
    }

    public interface DataReader {
        int SHORT_SIZE = 2;
        int INT_SIZE = 4;

        int readInt() throws IOException;

        void skip(int bytes) throws IOException;

        long readUnsignedInt() throws IOException;

        long getPosition();

        int readUnsignedShort() throws IOException;
    }

    public static class BufferReader implements DataReader {
        @NonNull
        public final ByteBuffer buffer;

        public BufferReader(@NonNull final ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readInt() throws IOException {
            return buffer.getInt();
        }

        @Override
        public void skip(int bytes) throws IOException {
            // A negative count moves the position backward, which StreamReader does not do.
            buffer.position(buffer.position() + bytes);
        }

        @Override
        public long readUnsignedInt() throws IOException {
            return ContainerParser.unsignedInt(buffer.getInt());
        }

        @Override
        public long getPosition() {
            return buffer.position();
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return ContainerParser.unsignedShort(buffer.getShort());
        }
    }

    public static class StreamReader implements DataReader {
        @NonNull
        public final InputStream stream;
        @NonNull
        public final byte[] buffer;
        @NonNull
        public final ByteBuffer byteBuffer;

        /**
         * Counts the bytes consumed so far; fillBuffer and skip keep it in step with the stream.
         */
        public long position = 0;

        public StreamReader(@NonNull final InputStream stream) {
            this.stream = stream;
            // Sized for the largest value read, an int; readUnsignedShort uses only its first two
            // bytes.
            buffer = new byte[DataReader.INT_SIZE];
            byteBuffer = ByteBuffer.wrap(buffer);
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readInt() throws IOException {
            byteBuffer.position(0);
            fillBuffer(DataReader.INT_SIZE);
            return byteBuffer.getInt();
        }

        @Override
        public void skip(int bytes) throws IOException {
            // InputStream.skip may move fewer bytes than asked, so the call repeats; a zero or
            // negative count does nothing.
            while (bytes > 0) {
                int skipped = (int) stream.skip(bytes);
                // A skip that moves zero bytes would loop forever, so it is treated as a failure,
                // such as end of stream.
                if (skipped < 1) {
                    throw new IOException("Skip didn't move at least 1 byte forward");
                }
                bytes -= skipped;
                position += skipped;
            }
        }

        @Override
        public long readUnsignedInt() throws IOException {
            byteBuffer.position(0);
            fillBuffer(DataReader.INT_SIZE);
            return ContainerParser.unsignedInt(byteBuffer.getInt());
        }

        public final void fillBuffer(@IntRange(from = 0, to = DataReader.INT_SIZE) int bytes)
                throws IOException {
            // A single read must return every requested byte; a short read is not retried.
            if (stream.read(buffer, 0, bytes) != bytes) {
                throw new IOException("read failed");
            }
            position += bytes;
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public int readUnsignedShort() throws IOException {
            byteBuffer.position(0);
            fillBuffer(DataReader.SHORT_SIZE);
            return ContainerParser.unsignedShort(byteBuffer.getShort());
        }
    }

    public static final int TYPE_TWO = 0x656d6a69;
    public static final int TYPE_ONE = 0x456d6a69;
    public static final int TYPE_META = 0x6d657461;

    // Finds the offset and length of the wanted entry inside the font's "meta" table.
    public static BoxInfo findBox(DataReader reader) throws IOException {
        // Skips the first four header bytes, then reads the table count.
        reader.skip(4);
        int boxes = reader.readUnsignedShort();
        // A count above 100 tables is rejected as unreadable.
        if (boxes > 100) {
            throw new IOException("Cannot read metadata.");
        }
        reader.skip(6);
        long metaOffset = -1;
        // Each record is 16 bytes: a tag, four skipped bytes, an offset and four more skipped
        // bytes. The scan stops at the first TYPE_META tag.
        for (int i = 0; i < boxes; i++) {
            int name = reader.readInt();
            reader.skip(4);
            long boxOffset = reader.readUnsignedInt();
            reader.skip(4);
            if (TYPE_META == name) {
                metaOffset = boxOffset;
                break;
            }
        }

        if (metaOffset != -1) {
            // Moves from just past the records read to the table start, then skips 12 header bytes
            // to reach the entry count.
            reader.skip((int) (metaOffset - reader.getPosition()));
            reader.skip(12);
            long entries = reader.readUnsignedInt();

            // Each entry is a tag, an offset relative to the table start and a length. The first
            // TYPE_ONE or TYPE_TWO match wins: a table at 1000 with entry offset 40 gives absolute
            // offset 1040.
            for (int i = 0; i < entries; i++) {
                int entryTag = reader.readInt();
                long entryOffset = reader.readUnsignedInt();
                long entryLength = reader.readUnsignedInt();
                if (TYPE_ONE == entryTag || TYPE_TWO == entryTag) {
                    return new BoxInfo(metaOffset + entryOffset, entryLength);
                }
            }
        }
        // Reached when there is no TYPE_META table or no matching entry.
        throw new IOException("Cannot read metadata.");
    }
}
