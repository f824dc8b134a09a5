/*
 * Adds byte-to-string encoding, decoding and storage of keyed report lists to EventSource and
 * PushEventListener.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public interface EventStore extends EventSource, PushEventListener {


	String encode(byte[] body);

	byte[] decode(String decodedData);

	void store(HashMap<String, ArrayList<ReportData>> data);
}
