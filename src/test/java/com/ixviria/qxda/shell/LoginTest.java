package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.login.SelectCompanyAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppGlobals;
import app.ui.BaseApplication;
import app.ui.DatabaseHelper;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** Choosing a company by its code, then logging in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Shell.startServer();
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
    }

    /** Company selection by code: returns the login screen it opens. */
    static LoginActivity chooseCompany(String code) {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        ((EditText) select.findViewById(R.id.companyCodeInput)).setText(code);
        select.findViewById(R.id.confirmButton).performClick();
        Shell.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Shell.launch(LoginActivity.class, next);
    }

    static void typeLogin(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_code)).setText(password);
        if (!login.checkBox.isChecked()) {
            login.findViewById(R.id.ll_agreement).performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void emptyOrUnknownCompanyCodeIsRefusedWithTheCodesMessage() {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        select.findViewById(R.id.confirmButton).performClick();
        Shell.idle();
        assertEquals(select.getString(R.string.emptyCompanyCodeMsg), ShadowToast.getTextOfLatestToast());

        ((EditText) select.findViewById(R.id.companyCodeInput)).setText("999999");
        select.findViewById(R.id.confirmButton).performClick();
        Shell.waitFor(() -> !select.getString(R.string.emptyCompanyCodeMsg).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(select).peekNextStartedActivity());
        assertNull(BaseApplication.getInstance().getCompanyServerInfo());
    }

    @Test
    public void companyByCodeThenPasswordLoginReachesTheMainScreen() {
        LoginActivity login = chooseCompany(Store.SEED_COMPANY_CODE);
        assertEquals(Store.SEED_COMPANY_NAME, BaseApplication.getInstance().getCompanyServerInfo().companyName);

        typeLogin(login, "13800000001", Store.SEED_PASSWORD);
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Store.ALICE_ID, RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("id", null));
        Shell.waitFor(() -> AppGlobals.chatManager.getConnectionStatus() == ChatManager.STATUS_CONNECTED);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() {
        LoginActivity login = chooseCompany(Store.SEED_COMPANY_CODE);

        typeLogin(login, "13800000001", "wrong-password");
        Shell.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("wrong password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("id", null));
    }
}
