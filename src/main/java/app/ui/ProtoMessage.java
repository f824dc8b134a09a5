/*
 * Base class for messages that serialize to and parse from byte arrays. Subclasses supply the type
 * id, the size computation, field writing and field parsing. The byte-array helpers wrap these
 * with a StreamReader or ProtoWriter over the given range.
 */
package app.ui;

import java.io.IOException;

public abstract class ProtoMessage {

    public abstract int getTypeId();
    public abstract void writeTo(ProtoWriter out) throws IOException;
    public abstract int getSerializedSize();
    public abstract ProtoMessage mergeFrom(StreamReader input) throws IOException;

    public boolean skipField(StreamReader input, int tag) throws IOException {
        return input.skipField(tag);
    }

    public ProtoMessage mergeFrom(byte[] data) throws InvalidProtoException {
        return mergeFrom(data, 0, data.length);
    }

    public ProtoMessage mergeFrom(byte[] data, int off, int len) throws InvalidProtoException {
        try {
            final StreamReader input = StreamReader.newInstance(data, off, len);
            mergeFrom(input);
            // Confirms that parsing stopped with a last tag of 0, which means it reached the end
            // of the range rather than stopping early.
            input.checkLastTagWas(0);
        } catch (InvalidProtoException e) {
            throw e;
        }
        catch (IOException e) {
            // InvalidProtoException passes through unchanged, and any other IOException becomes an
            // unchecked RuntimeException.
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
        }
        return this;
    }

    public void writeTo(byte[] data, int offset, int length) {
        try {
            final ProtoWriter protoWriter = ProtoWriter.newInstance(data, offset, length);
            writeTo(protoWriter);
            // This check requires the writer to have filled the range exactly, so
            // getSerializedSize must match what writeTo(ProtoWriter) emits.
            protoWriter.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).");
        }
    }

    public byte[] toByteArray() {
        // The array is sized exactly: a size of 12 gives a 12-byte array, written from offset 0 to
        // the end.
        final int serializedSize = getSerializedSize();
        byte[] protoBytes = new byte[serializedSize];
        writeTo(protoBytes, 0, serializedSize);
        return protoBytes;
    }
}
