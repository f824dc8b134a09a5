/*
 * Builds the outside-link screen directly from an Intent with a "url" extra. It checks that the
 * address is shown, that "open" starts an ACTION_VIEW Intent for exactly that address, and that
 * "cancel" finishes the activity.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.ThirdPartyWebAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.PreferenceStore;

/** Leaving the app for an outside page: the address shows, "open" hands it to the browser, "cancel" closes. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinkTest {
    @Test
    public void addressShownThenOpenedInBrowser() {
        // This class does not extend ImTestBase, so it initialises the preference store itself
        // before building the activity.
        PreferenceStore.get().init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyWebAct.class).putExtra("url", "https://example.org/a");
        ThirdPartyWebAct activity = Robolectric.buildActivity(ThirdPartyWebAct.class, intent).setup().get();
        assertEquals("https://example.org/a", ((TextView) activity.findViewById(R.id.url_text)).getText().toString());

        activity.findViewById(R.id.open_button).performClick();
        // The address goes to whatever handles ACTION_VIEW rather than an in-app page, and its
        // data string must match exactly.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/a", opened.getDataString());

        activity.findViewById(R.id.cancel_button).performClick();
        // isFinishing turns true as soon as finish() is called, even though Robolectric has not
        // destroyed the activity.
        assertTrue(activity.isFinishing());
    }
}
