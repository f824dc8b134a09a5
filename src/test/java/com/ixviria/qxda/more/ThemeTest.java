/*
 * Initialises the preference store by hand and builds the theme screen, which starts at mode 0.
 * Tapping container_b makes it 1, stores 1 and turns night mode on. Tapping container_c stores 2
 * and turns night mode off.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.setting.SelectThemeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.PreferenceStore;

/** Theme screen: a tapped row shows as chosen, is stored as "night_mode" and applied at once. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void tappedThemeIsStoredAndApplied() {
        // The Application's start (not yet registered) sets up the preference store.
        PreferenceStore.get().init(RuntimeEnvironment.getApplication());
        SelectThemeAct act = Robolectric.buildActivity(SelectThemeAct.class).setup().get();
        // Before any tap, the view model holds 0.
        assertEquals(Integer.valueOf(0), act.getViewModel().themeMode.getValue());

        act.findViewById(R.id.container_b).performClick();
        assertEquals(Integer.valueOf(1), act.getViewModel().themeMode.getValue());
        // getInt's default of 0 would read a missing key as mode 0, so the stored 1 proves the tap
        // was saved.
        assertEquals(1, PreferenceStore.Companion.getInstance().getInt("night_mode", 0));
        // AppCompatDelegate's default night mode is static, process-wide state, so the change is
        // visible here without recreating the activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        act.findViewById(R.id.container_c).performClick();
        assertEquals(2, PreferenceStore.Companion.getInstance().getInt("night_mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
