/*
 * Immutable holder of two byte arrays; the constructor stores the references as given, so callers
 * and readers share the same arrays.
 */
package app.ui;

public final class ByteArrayPair {

    public final byte[] firstBytes;

    public ByteArrayPair(final byte[] mFirstBytes, final byte[] mSecondBytes) {
        firstBytes = mFirstBytes;
        secondBytes = mSecondBytes;
    }

    public final byte[] getFirstBytes() {
        return this.firstBytes;
    }

    public final byte[] secondBytes;

    public final byte[] getSecondBytes() {
        return this.secondBytes;
    }


}
