/*
 * Contract producing an int from a MediaController, a string, an int and a Locale.
 */
package app.ui;

import java.util.Locale;

public interface LocaleFormatter {

	int format(MediaController controller, String main, int nativeApi, Locale locale);
}
