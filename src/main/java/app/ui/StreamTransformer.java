package app.ui;


import androidx.annotation.NonNull;
/**
 * Turns an upstream stream into a new source; neither side may be null.
 */
public interface StreamTransformer<Upstream, Downstream> {
	@NonNull StreamSource<Downstream> apply(@NonNull ObservableStream<Upstream> upstream);
}
