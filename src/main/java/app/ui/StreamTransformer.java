/*
 * Turns an upstream Observable into an ObservableSource, which may have a different element type.
 */
package app.ui;


import androidx.annotation.NonNull;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
public interface StreamTransformer<Upstream, Downstream> {
	@NonNull ObservableSource<Downstream> apply(@NonNull Observable<Upstream> upstream);
}
