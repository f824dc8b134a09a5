/*
 * Robolectric test that loads the application and checks that its app_name string resolves to
 * "Qixunda" in the default configuration.
 */
package com.ixviria.qixunda;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Qixunda", context.getString(R.string.app_name));
    }
}
