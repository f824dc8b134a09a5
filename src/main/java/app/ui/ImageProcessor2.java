/*
 * Declares a Reactive Streams Processor subtype that adds no members.
 */
package app.ui;


import org.reactivestreams.Processor;
public interface ImageProcessor2 extends Processor {
}
