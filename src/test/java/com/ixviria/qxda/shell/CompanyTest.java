/*
 * Covers the company selection screen under Robolectric against a stub server: typing the server
 * address, scanning it from a QR code, whether the trial button shows on a given channel, and
 * switching company from the login screen. A chosen address must lead to the login screen and make
 * the seed company current. It must also store 2 under "query_company_info_type". Result intents
 * and static channel settings are handed across or restored by hand.
 */
package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.prilara.im.kit.qrcode.ScanQRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.BaseApplication;
import app.ui.DatabaseHelper;
import app.ui.DefaultServerProvider;
import app.ui.QrBitmapDecoder;
import app.ui.QrCodeEncoder;
import stubs.server.Store;
import stubs.server.StubServer;

/** Choosing the company by its server's address: typed, or scanned from a QR code. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Shell.startServer();
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
    }

    /**
     * Shared by the typed and scanned paths, which must end in the same state.
     */
    private static void assertCompanyChosenByAddress(SelectCompanyAct select) {
        Shell.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Store.SEED_COMPANY_NAME, BaseApplication.getInstance().getCompanyServerInfo().companyName);
        assertEquals(2, DatabaseHelper.getInt("query_company_info_type", 0));
    }

    @Test
    public void companyByTypedServerAddress() {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        // The indicator's first child's first child holds the tab views; index 1 is the tab with
        // the address input.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) select.magicIndicator.getChildAt(0)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        ((EditText) select.findViewById(R.id.addressInput)).setText(server.baseUrl());
        select.findViewById(R.id.confirmButton).performClick();

        assertCompanyChosenByAddress(select);
        // The address is saved exactly as typed.
        assertEquals(server.baseUrl(), DatabaseHelper.getString("company_address_host", ""));
    }

    @Test
    public void companyByScanningTheServersQrCode() {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        // Granted before the click, since the next step expects the scanner to be started at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        select.findViewById(R.id.scanButton).performClick();
        Intent scan = shadowOf(select).getNextStartedActivity();
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());

        // The camera hands the scanner the code it decoded from a frame: here, the server's QR code.
        ScanQRCodeActivity scanner = Shell.launch(ScanQRCodeActivity.class, scan);
        // Encodes the server address as a 300-pixel QR bitmap, decodes it back, and feeds the
        // result to the scanner's decode callback as if it came from the camera.
        scanner.captureManager.resultCallback.onDecoded(
                QrBitmapDecoder.decodeQrBitmap(QrCodeEncoder.encode(server.baseUrl(), 300, null)), null, 1f);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(server.baseUrl(), result.getStringExtra("SCAN_RESULT"));

        // Hands the scanner's result to the selection screen under the intent that started the
        // scan.
        shadowOf(select).receiveResult(scan, Activity.RESULT_OK, result);
        assertCompanyChosenByAddress(select);
    }

    @Test
    public void theTrialButtonShowsOnlyOnTheChannelTheCodeNames() {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        // Waits for the app config to load before reading the button's visibility.
        Shell.waitFor(() -> select.viewModel.getAppConfigInfo().getValue() != null);
        assertEquals(View.GONE, select.findViewById(R.id.trialButton).getVisibility());

        // The channel is static provider state, so it is saved here and restored in finally.
        String channel = DefaultServerProvider.getChannel();
        // Re-initializes with the same key, name and version; only the channel changes.
        DefaultServerProvider.init(DefaultServerProvider.getAppKey(), DefaultServerProvider.getAppName(), "yyb", DefaultServerProvider.getVersion());
        try {
            SelectCompanyAct onChannel = Shell.launch(SelectCompanyAct.class, null);
            Shell.waitFor(() -> onChannel.viewModel.getAppConfigInfo().getValue() != null);
            assertEquals(View.VISIBLE, onChannel.findViewById(R.id.trialButton).getVisibility());
        } finally {
            DefaultServerProvider.init(DefaultServerProvider.getAppKey(), DefaultServerProvider.getAppName(), channel, DefaultServerProvider.getVersion());
        }
    }

    @Test
    public void companyInfoShowsTheCompanyAndTheLoginScreenSwitchesToAnother() {
        // The second company copies the seed's hosts, so it points at the same stub servers but
        // has its own code, name and number.
        Store.Company other = new Store.Company();
        Store.Company seed = server.store.companies.get(Store.SEED_COMPANY_CODE);
        other.code = "100002";
        other.name = "Other Company";
        other.number = "2";
        other.imServerHost = seed.imServerHost;
        other.appServerHost = seed.appServerHost;
        other.webHost = seed.webHost;
        server.store.companies.put(other.code, other);

        LoginActivity login = LoginTest.chooseCompany(Store.SEED_COMPANY_CODE);
        login.findViewById(R.id.ll_select_company).performClick();
        SelectCompanyAct change = Shell.launch(SelectCompanyAct.class, shadowOf(login).getNextStartedActivity());
        // Opened from the login screen, the selection screen starts nothing until a company is
        // confirmed.
        assertNull(shadowOf(change).peekNextStartedActivity());
        ((EditText) change.findViewById(R.id.companyCodeInput)).setText(other.code);
        change.findViewById(R.id.confirmButton).performClick();
        Shell.waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);

        // Launched with no intent; it shows whichever company is now current.
        CompanyInfoAct info = Shell.launch(CompanyInfoAct.class, null);
        Shell.waitFor(() -> info.companyViewModel.getCompanyServerInfo().getValue() != null);
        assertTitled(info.findViewById(R.id.tv_company_code), "Company code", "100002");
        assertTitled(info.findViewById(R.id.tv_company_name), "Company name", "Other Company");
        assertTitled(info.findViewById(R.id.tv_company_number), "Company number", "2");
    }

    /** The value shows, and just before it, the title that says what it is. */
    private static void assertTitled(TextView value, String title, String text) {
        assertEquals(text, value.getText().toString());
        ViewGroup row = (ViewGroup) value.getParent();
        // If the value is the row's first child, index -1 gives no view, and the assertion below
        // fails with its message.
        View before = row.getChildAt(row.indexOfChild(value) - 1);
        assertTrue("no title before " + text, before instanceof TextView && title.contentEquals(((TextView) before).getText()));
    }
}
