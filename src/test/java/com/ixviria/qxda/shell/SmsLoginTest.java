/*
 * Reaches the SMS login screen through company selection and the login screen's SMS link, then
 * logs in with codes that the stub server records in its store. sendCode reads the code straight
 * from server.store.smsCodes instead of from a real SMS, and login fills in and submits the form.
 * The tests cover a known mobile, a wrong code, and a mobile with no account. That last one goes
 * on to set a password and then logs in with it on the password screen.
 */
package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.ResetPasswordActivity;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.login.SMSLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.DatabaseHelper;
import app.ui.AppGlobals;
import stubs.server.Store;
import stubs.server.StubServer;

/** Logging in with a code the server sends by SMS. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Shell.startServer();
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
    }

    private SMSLoginActivity smsLoginScreen() {
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        login.findViewById(R.id.tv_sms_login).performClick();
        // The intent is taken without waiting, so the SMS link's screen must already be started by
        // the click.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Shell.launch(SMSLoginActivity.class, next);
    }

    private String sendCode(SMSLoginActivity sms, String mobile) {
        // The store keys codes by the normalised mobile with the 86 prefix. The old entry is
        // removed first so that the wait below ends only on the code this click sends.
        String key = Store.normalizeMobile("86" + mobile);
        server.store.smsCodes.remove(key);
        ((EditText) sms.findViewById(R.id.mobileEditText)).setText(mobile);
        sms.findViewById(R.id.sendCode).performClick();
        Shell.waitFor(() -> server.store.smsCodes.containsKey(key));
        return server.store.smsCodes.get(key);
    }

    private void login(SMSLoginActivity sms, String code) {
        ((EditText) sms.findViewById(R.id.codeEditText)).setText(code);
        if (!sms.agreementCheckBox.isChecked()) {
            sms.findViewById(R.id.agreementToggle).performClick();
        }
        sms.findViewById(R.id.login).performClick();
    }

    @Test
    public void theCodeTheServerSentLogsIn() {
        SMSLoginActivity sms = smsLoginScreen();
        String code = sendCode(sms, "13800000002");

        login(sms, code);
        Shell.waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        Shell.waitFor(() -> Store.BOB_ID.equals(AppGlobals.chatManager.getUserId()) && AppGlobals.chatManager.isConnected());
    }

    @Test
    public void aWrongCodeIsRefused() {
        SMSLoginActivity sms = smsLoginScreen();
        String code = sendCode(sms, "13800000001");

        // Any six-digit code other than the one sent is wrong: 000000, unless that is the code
        // sent, in which case 111111.
        login(sms, code.equals("000000") ? "111111" : "000000");
        Shell.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("wrong code"));

        assertNull(shadowOf(sms).getNextStartedActivity());
        assertFalse(sms.isFinishing());
        // After the refusal the login button is usable again.
        assertTrue(sms.loginButton.isEnabled());
    }

    @Test
    public void aNewMobileGoesOnToSetItsPasswordWithTheResetCode() {
        SMSLoginActivity sms = smsLoginScreen();
        // Builds an 11-digit 136 mobile from the clock; for example, a nanoTime ending in 56789012
        // gives 13656789012, which the test expects to have no account.
        String mobile = "136" + String.format("%08d", System.nanoTime() % 100000000L);
        login(sms, sendCode(sms, mobile));
        Shell.waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);

        // The main screen, then on top of it the password screen with the code the server gave.
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("resetCode").isEmpty());
        // The started-activity queue gives the later start first, so the main screen comes out
        // second.
        assertEquals(MainActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());

        ResetPasswordActivity reset = Shell.launch(ResetPasswordActivity.class, next);
        ((EditText) reset.findViewById(R.id.new_password_input)).setText("first-pass");
        ((EditText) reset.findViewById(R.id.confirm_password_input)).setText("first-pass");
        reset.findViewById(R.id.submit_button).performClick();
        Shell.waitFor(reset::isFinishing);

        LoginActivity login = Shell.launch(LoginActivity.class, null);
        // The empty loop drains the intents left over from the SMS flow, so the check below sees
        // only this login's start.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens started before this attempt
        }
        LoginTest.typeLogin(login, mobile, "first-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
