package app.ui;

/**
 * Turns an upstream stream into a new source; neither side may be null.
 */
public interface StreamTransformer<Upstream, Downstream> {
	@NeverNull StreamSource<Downstream> apply(@NeverNull ObservableStream<Upstream> upstream);
}
