/*
 * Adapts a KeyedIntSource to the SpanLocator interface. The flag count is taken from the source's
 * count, and locating a span passes the text to the source's resolve as a String.
 */
package app.ui;

public class SequenceWrapper implements SpanLocator {
	public final KeyedIntSource source;
	
	public SequenceWrapper(KeyedIntSource delegate) {
		source = delegate;
	}
	
	/**
	 * Returns a SpanLocatorSource delegate cast directly, wraps any other non-null delegate, and
	 * returns null for a null delegate.
	 */
	public static SpanLocator wrap(final KeyedIntSource delegate) {
		if (delegate instanceof SpanLocatorSource) {
			return (SpanLocator) delegate;
		}
		else if (delegate != null) {
			return new SequenceWrapper(delegate);
		}
		else {
			return null;
		}
	}
	
	@Override
	public int getFlags() {
		return source.count();
	}
	
	public KeyedIntSource getSource() {
		return source;
	}
	
	@Override
	public int locate(LocatorContext context, CharSequence text, int position) {
		return source.resolve(
				context, text.toString(), position
		);
	}
}
