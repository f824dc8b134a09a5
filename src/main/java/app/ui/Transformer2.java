/*
 * Marker type for an object that consumes T items and publishes R items.
 */
package app.ui;


import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
public interface Transformer2<T, R> extends Subscriber<T>, Publisher<R> {}
