/*
 * Drives a signed-in user's account jobs under Robolectric against a stub server: changing the
 * password, resetting it with an SMS code read straight from the stub store, changing the mobile
 * number, logging out from settings or the me tab, and deleting the account. Each test creates a
 * fresh user whose number comes from the clock, so users do not clash on the shared server. A
 * screen is launched from the intent that the previous screen recorded as started. The recorded
 * starts are drained before a check, so only the start being tested is read. A login counts as
 * successful only when the login screen starts the main screen.
 */
package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.AccountActivity;
import com.ixviria.qxda.im.ui.setting.ChangePasswordActivity;
import com.ixviria.qxda.im.ui.setting.DeleteAccountActivity;
import com.ixviria.qxda.im.ui.setting.ResetMobileActivity;
import com.ixviria.qxda.im.ui.setting.ResetPasswordActivity;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.ixviria.qxda.im.ui.main.SplashActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.AppDialog;
import app.ui.AppGlobals;
import app.ui.DatabaseHelper;
import app.ui.DohKeyUtils;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** Account jobs of a signed-in user: password and its reset options, mobile, logout (settings and me tab), deletion, and the words of the screens on the way. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;
    /**
     * The local number without the "86" prefix; the mobile-change test swaps it so that logsIn
     * types a different number.
     */
    private String mobile;

    @Before
    public void setUp() {
        server = Shell.startServer();
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
        // Always "139" plus eight zero-padded digits; for example, a remainder of 1234567 gives
        // "13901234567".
        mobile = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        // User id "user" + number, stored number "86" + number, and password "old-pass", which the
        // tests sign in with.
        server.store.addUser("user" + mobile, "86" + mobile, "old-pass", "User");
    }

    /**
     * Opens a new login screen and drains the starts it made on launch. It clears the toasts, so a
     * toast from an earlier attempt cannot end the wait early. It then types the credentials and
     * waits for either a started screen or a toast. It returns true only when the next start is
     * the main screen.
     */
    private boolean logsIn(String password) {
        LoginActivity login = Shell.launch(LoginActivity.class, null);
        // Each call removes one recorded start, so the empty body runs until the queue is empty.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens started before this attempt
        }
        ShadowToast.reset();
        LoginTest.typeLogin(login, mobile, password);
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        // The peek leaves the intent queued; the get then takes that same intent to read its class
        // name.
        return shadowOf(login).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Logs in, then reads the words on the main screen's entries and settings rows, the account
     * screen's rows, and the inputs and buttons of the mobile-change and deletion screens.
     */
    @Test
    public void theTabsAndAccountScreensShowTheirWords() {
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        LoginTest.typeLogin(login, mobile, "old-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Shell.launch(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // Lists are compared in the order the ids are passed.
        assertEquals(Arrays.asList("Company info", "Search contacts", "Add friend"),
                shown(main, R.id.company_info_entry, R.id.search_contact_entry, R.id.search_user_entry));
        assertEquals(Arrays.asList("Message notifications", "Settings", "Check for updates", "Account", "My QR code", "Web version", "Log out"),
                shown(main, R.id.notify_opt, R.id.settings_opt, R.id.upgrade_opt, R.id.account_info, R.id.myQr, R.id.favorites, R.id.logout_opt));

        main.findViewById(R.id.account_info).performClick();
        AccountActivity account = Shell.launch(AccountActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(Arrays.asList("Mobile number", "Password", "Delete account"), shown(account, R.id.mobileItem, R.id.passwordItem, R.id.deleteAccountItem));
        account.findViewById(R.id.mobileItem).performClick();
        ResetMobileActivity change = Shell.launch(ResetMobileActivity.class, shadowOf(account).getNextStartedActivity());
        assertEquals(Arrays.asList("Submit", "Send code", "Verification code", "New mobile number"),
                shown(change, R.id.o00o0000, R.id.oOo00ooo, R.id.o000O0oO, R.id.o0oOo0));
        account.findViewById(R.id.deleteAccountItem).performClick();
        DeleteAccountActivity delete = Shell.launch(DeleteAccountActivity.class, shadowOf(account).getNextStartedActivity());
        assertEquals(Arrays.asList("Delete account", "Send code", "Verification code"), shown(delete, R.id.o00o0000, R.id.oOo00ooo, R.id.o000O0oO));
    }

    /** The words each view shows: its text, or its hint while empty; a settings row's title. */
    private static List<String> shown(Activity screen, int... ids) {
        // A view that is not a TextView must be a group whose first child is a TextView; otherwise
        // the cast fails.
        List<String> words = new ArrayList<>();
        for (int id : ids) {
            View view = screen.findViewById(id);
            TextView text = view instanceof TextView ? (TextView) view : (TextView) ((ViewGroup) view).getChildAt(0);
            // Empty text falls back to the hint, so an empty input reports its placeholder, for
            // example "Verification code".
            words.add((text.getText().length() > 0 ? text.getText() : text.getHint()).toString());
        }
        return words;
    }

    /**
     * Logs in with the old password to get a session, then changes it. The screen must finish and
     * show the passwordChanged toast. Afterwards the new password must log in and the old one must
     * be refused with a "wrong password" toast.
     */
    @Test
    public void afterAChangeTheNewPasswordLogsInAndTheOldDoesNot() {
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        LoginTest.typeLogin(login, mobile, "old-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        // Launched without an intent; it acts on the session the login above created.
        ChangePasswordActivity change = Shell.launch(ChangePasswordActivity.class, null);
        ((EditText) change.findViewById(R.id.oldPasswordEdit)).setText("old-pass");
        ((EditText) change.findViewById(R.id.newPasswordEdit)).setText("new-pass");
        ((EditText) change.findViewById(R.id.confirmPasswordEdit)).setText("new-pass");
        change.findViewById(R.id.submitButton).performClick();
        // The screen finishing is the sign the change went through.
        Shell.waitFor(change::isFinishing);
        assertEquals(change.getString(R.string.passwordChanged), ShadowToast.getTextOfLatestToast());

        assertTrue(logsIn("new-pass"));
        assertTrue(!logsIn("old-pass"));
        // Reads the toast left by the old-password attempt, because logsIn cleared the toasts
        // before typing.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("wrong password"));
    }

    @Test
    public void afterAResetByCodeTheNewPasswordLogsInAndTheOldDoesNot() {
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        LoginTest.typeLogin(login, mobile, "old-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        // Built by hand in the shape of the intent the account screen starts, with the
        // "86"-prefixed number as extra.
        Intent fromAccount = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("mobileNumber", "86" + mobile);
        ResetPasswordActivity reset = Shell.launch(ResetPasswordActivity.class, fromAccount);
        // The stub store keeps codes under its normalized form of the number, so the lookup uses
        // that form.
        String key = Store.normalizeMobile("86" + mobile);
        reset.findViewById(R.id.send_code_button).performClick();
        // Waits until a code for the number exists, then types that code into the screen.
        Shell.waitFor(() -> server.store.smsCodes.containsKey(key));
        ((EditText) reset.findViewById(R.id.code_input)).setText(server.store.smsCodes.get(key));
        ((EditText) reset.findViewById(R.id.new_password_input)).setText("reset-pass");
        ((EditText) reset.findViewById(R.id.confirm_password_input)).setText("reset-pass");
        reset.findViewById(R.id.submit_button).performClick();
        Shell.waitFor(reset::isFinishing);

        assertTrue(logsIn("reset-pass"));
        assertTrue(!logsIn("old-pass"));
    }

    @Test
    public void aChangedMobileShowsOnTheAccountScreenAndMovesTheAccount() {
        String oldMobile = mobile;
        // Keeps the same eight digits, rotated, behind "137"; for example, "13901234567" becomes
        // "13745670123".
        String newMobile = "137" + oldMobile.substring(7) + oldMobile.substring(3, 7);
        // The interval is static, so it is saved here and restored in finally to keep it from
        // leaking into later tests.
        long pollInterval = ChatManager.pollInterval;
        // no poll of the IM client falls between the change and the account screen's reload: only the refresh it asks for brings the new number
        ChatManager.pollInterval = 60_000;
        try {
            MainActivity main = meTab();
            Shell.waitFor(() -> AppGlobals.chatManager.isConnected());
            main.tabs[2].requireView().findViewById(R.id.account_info).performClick();
            AccountActivity account = Shell.launch(AccountActivity.class, shadowOf(main).getNextStartedActivity());
            // The mobile row shows the masked number, so the wait compares against maskMobile of
            // the full number.
            Shell.waitFor(() -> DohKeyUtils.maskMobile("86" + oldMobile).equals(mobileRow(account)));
            account.findViewById(R.id.mobileItem).performClick();
            // The account screen starts the change screen for a result; the intent is kept so the
            // result can be handed back under it.
            Intent toChange = shadowOf(account).getNextStartedActivityForResult().intent;
            ResetMobileActivity change = Shell.launch(ResetMobileActivity.class, toChange);
            ((EditText) change.findViewById(R.id.o0oOo0)).setText(newMobile);
            change.findViewById(R.id.oOo00ooo).performClick();
            Shell.waitFor(() -> server.store.smsCodes.containsKey("86" + newMobile));
            ((EditText) change.findViewById(R.id.o000O0oO)).setText(server.store.smsCodes.get("86" + newMobile));
            change.findViewById(R.id.o00o0000).performClick();
            Shell.waitFor(change::isFinishing);
            // The two screens were launched separately, so the change screen's result code and
            // intent are handed to the account screen by hand.
            shadowOf(account).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            Shell.waitFor(() -> DohKeyUtils.maskMobile("86" + newMobile).equals(mobileRow(account)));
        } finally {
            ChatManager.pollInterval = pollInterval;
        }

        // The user id stays the same; only the number it is reached by has changed.
        assertEquals("user" + oldMobile, server.store.userByMobile("86" + newMobile).userId);
        // Swapping the field changes the number logsIn types: the old password must work with the
        // new number and no longer with the old one.
        mobile = newMobile;
        assertTrue(logsIn("old-pass"));
        mobile = oldMobile;
        assertTrue(!logsIn("old-pass"));
    }

    /** The account screen's mobile row: the masked number it shows. */
    private static String mobileRow(AccountActivity account) {
        // Child 1 holds the value; child 0 is the title that shown reads.
        return ((TextView) ((ViewGroup) account.findViewById(R.id.mobileItem)).getChildAt(1)).getText().toString();
    }

    /**
     * Logs out from the settings screen through the confirm dialog. This must start company
     * selection, clear the saved token, and make a new app start open company selection too.
     */
    @Test
    public void logoutClearsTheSessionAndReturnsToCompanySelection() {
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        LoginTest.typeLogin(login, mobile, "old-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        SettingActivity settings = Shell.launch(SettingActivity.class, null);
        settings.findViewById(R.id.logout_item).performClick();
        // Lets the click's dialog be shown before the latest dialog is read.
        Shell.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        Shell.idle();

        assertEquals(SelectCompanyAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(settings.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the next start
        }
        assertTrue(nextStartOpensCompanySelection());
    }

    /** From company choice and login to the main screen's me tab. */
    private MainActivity meTab() {
        // Tab index 2 is the tab that holds the account, logout and other rows the tests click.
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        LoginTest.typeLogin(login, mobile, "old-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Shell.launch(MainActivity.class, shadowOf(login).getNextStartedActivity());
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        // Lets the selected tab's view be created before tests read tabs[2].
        Shell.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the me tab
        }
        return main;
    }

    /** Picks the option at position in the account screen's password row and returns the screen it starts. */
    private static Intent pickResetOption(AccountActivity account, int position) {
        // The dialog must list exactly two options, in a ListView that is the first child of its
        // custom container. The option at the position must match the resetOptions resource entry.
        // Clicking it must close the dialog.
        account.findViewById(R.id.passwordItem).performClick();
        Shell.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(2, options.getAdapter().getCount());
        assertEquals(account.getResources().getTextArray(R.array.resetOptions)[position], options.getAdapter().getItem(position));
        // Passes the position as both position and id.
        options.performItemClick(options.getChildAt(position), position, position);
        Shell.idle();
        assertTrue(!dialog.isShowing());
        return shadowOf(account).getNextStartedActivity();
    }

    /**
     * Option 0 starts the code reset, carrying the user's mobile; option 1 starts the password
     * change.
     */
    @Test
    public void passwordRowOffersTheResetByCodeAndThePasswordChange() {
        MainActivity main = meTab();
        main.tabs[2].requireView().findViewById(R.id.account_info).performClick();
        Intent toAccount = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), toAccount.getComponent().getClassName());
        AccountActivity account = Shell.launch(AccountActivity.class, toAccount);
        // Waits until the user info with its mobile has loaded, because the code-reset intent
        // carries that mobile.
        Shell.waitFor(() -> account.userInfo != null && account.userInfo.mobile != null);

        Intent byCode = pickResetOption(account, 0);
        assertEquals(ResetPasswordActivity.class.getName(), byCode.getComponent().getClassName());
        assertEquals(account.userInfo.mobile, byCode.getStringExtra("mobileNumber"));
        assertEquals(ChangePasswordActivity.class.getName(), pickResetOption(account, 1).getComponent().getClassName());
    }

    /**
     * Cancelling logout must start nothing and keep the token. Confirming must start company
     * selection and clear both id and token. After a second login in the same process, logging out
     * again must still lead to company selection.
     */
    @Test
    public void meTabLogoutEndsOnCompanySelectionAndCancelKeepsTheSession() {
        MainActivity main = meTab();
        View me = main.tabs[2].requireView();
        SharedPreferences config = main.getSharedPreferences("config", Context.MODE_PRIVATE);

        me.findViewById(R.id.logout_opt).performClick();
        Shell.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout), ((TextView) dialog.findViewById(R.id.confirmButton)).getText().toString());
        assertEquals(main.getString(R.string.cancel), ((TextView) dialog.findViewById(R.id.cancelButton)).getText().toString());
        dialog.findViewById(R.id.cancelButton).performClick();
        Shell.idle();
        // Null means the cancel started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(config.getString("token", null));

        me.findViewById(R.id.logout_opt).performClick();
        Shell.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        Shell.idle();
        assertEquals(SelectCompanyAct.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(config.getString("id", null));
        assertNull(config.getString("token", null));

        // Logged in again in the same process, a second logout opens company selection again.
        View again = meTab().tabs[2].requireView();
        Shell.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login screen that the company selection opened
        }
        again.findViewById(R.id.logout_opt).performClick();
        Shell.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        Shell.idle();
        assertEquals(SelectCompanyAct.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Drains earlier starts, launches the splash screen with no intent and reports whether its
     * first start is company selection.
     */
    private boolean nextStartOpensCompanySelection() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the next start
        }
        SplashActivity splash = Shell.launch(SplashActivity.class, null);
        Shell.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return SelectCompanyAct.class.getName().equals(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Deletes the account with an SMS code. The user must vanish from the store, and the main
     * screen must then send the user through the launcher to company selection.
     */
    @Test
    public void deletingTheAccountRemovesItAndTheNextStartOpensCompanySelection() {
        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        LoginTest.typeLogin(login, mobile, "old-pass");
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Built with a controller rather than launched, so it can later be restarted and given the
        // new intent. Pausing and stopping puts it in the background behind the deletion screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main.pause().stop();

        DeleteAccountActivity delete = Shell.launch(DeleteAccountActivity.class, null);
        String key = Store.normalizeMobile("86" + mobile);
        delete.findViewById(R.id.oOo00ooo).performClick();
        Shell.waitFor(() -> server.store.smsCodes.containsKey(key));
        ((EditText) delete.findViewById(R.id.o000O0oO)).setText(server.store.smsCodes.get(key));
        delete.findViewById(R.id.o00o0000).performClick();
        // The wait ends only once the latest dialog is an AppDialog whose positive button is
        // visible.
        Shell.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialog && ((AppDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the deletion
        }
        ((AppDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shell.idle();

        // The store no longer finds a user under the deleted number.
        assertNull(server.store.userByMobile(key));
        assertTrue(delete.isFinishing());
        // the one main screen (singleTask) gets the intent; with no session now it hands the user on through the
        // launcher to company selection
        main.restart().newIntent(shadowOf(delete).getNextStartedActivity()).resume();
        // Given the deletion screen's intent, the main screen finishes instead of staying open.
        assertTrue(main.get().isFinishing());
        Intent launcher = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Shell.launch(SplashActivity.class, launcher);
        Shell.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent select = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectCompanyAct.class.getName(), select.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(select.getBooleanExtra("isKickedOff", true));
        // A second, fresh start must also open company selection.
        assertTrue(nextStartOpensCompanySelection());
    }
}
