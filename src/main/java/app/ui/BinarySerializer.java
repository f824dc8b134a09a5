/*
 * Turns a Streamable into bytes: it acts on a protocol that writes through a StreamTransport into
 * one shared in-memory buffer. The no-argument constructor uses BinaryProtocol's factory, and the
 * other accepts any ProtocolFactory.
 */
package app.ui;

import java.io.ByteArrayOutputStream;

public class BinarySerializer {

    public Protocol protocol;
    public final ByteArrayOutputStream buffer;
    public final StreamTransport writer;

    public BinarySerializer() {
        buffer = new ByteArrayOutputStream();
        writer = new StreamTransport(buffer);
        ProtocolFactory factory = new BinaryProtocol.Factory();
        protocol = factory.getProtocol(writer);
    }

    public BinarySerializer(ProtocolFactory factory) {
        buffer = new ByteArrayOutputStream();
        writer = new StreamTransport(buffer);
        protocol = factory.getProtocol(writer);
    }

    public byte[] serialize(Streamable st) throws ProtocolException {
        // Clearing the buffer first means the returned array holds only this call's output, not
        // bytes left from earlier calls.
        buffer.reset();
        st.readFrom(protocol);
        return buffer.toByteArray();
    }
}
