/*
 * Serializable, self-comparable type that writes itself to and reads itself from a Protocol.
 */
package app.ui;

import java.io.Serializable;

public interface Streamable<T extends Streamable, F> extends Serializable, Comparable<T> {
    void writeTo(Protocol protocol) throws ProtocolException;
    void readFrom(Protocol protocol) throws ProtocolException;
}
