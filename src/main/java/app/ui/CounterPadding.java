/*
 * Adds fifteen volatile long fields after the fields of CounterBase, widening the object's layout.
 */
package app.ui;

public class CounterPadding extends CounterBase {

	public volatile long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8;
	public volatile long pad9, pad10, pad11, pad12, pad13, pad14, pad15;
}
