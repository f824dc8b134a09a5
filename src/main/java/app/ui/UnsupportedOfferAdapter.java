package app.ui;

/**
 * An adapter that implements the two "offer" methods of {@link OfferQueue} as throwing
 * {@link UnsupportedOperationException}.
 */
public abstract class UnsupportedOfferAdapter<E> implements OfferQueue<E> {

    /**
     * Final, so subclasses cannot turn offering back on. Both methods always throw.
     */
    @Override public final boolean offer(E e) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override public final boolean offerPair(
            E e, E e2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
