/*
 * Tests QRCodeActivity as opened from tab 2 of MainActivity. Its content must be the user QR
 * prefix plus this user's id. Its bitmap must be drawn as wide as its parent, and the screen must
 * show the display name and the self tip. Scan results are fed straight to onActivityResult with
 * REQUEST_CODE and RESULT_OK, without a scanner. A group-prefixed result starts GroupInfoActivity
 * with the id after the prefix. A user-prefixed one starts InviteFriendActivity with that user's
 * info. A result with neither prefix only shows a toast.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixviria.qxda.im.ui.main.MainActivity;
import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.newfriend.InviteFriendActivity;
import com.prilara.im.kit.group.GroupInfoActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.QrCodeConfig;
import cn.wildfirechat.model.UserInfo;

/** My QR code from the me tab: the code, my name and the tip show; a scanned group code opens the group, a user's code the invitation to them. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest extends ImTestBase {
    @Test
    public void myQrShowsAndScannedCodesOpenTheirTarget() {
        // Read before the screen opens; its displayName is what name_text must show.
        UserInfo mine = chat.getUserInfo(me, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs[2].requireView().findViewById(R.id.myQr).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        assertEquals(QrCodeConfig.getUserQrPrefix() + me, activity.content);
        ImageView qrImage = activity.findViewById(R.id.qr_image);
        assertNotNull(((BitmapDrawable) qrImage.getDrawable()).getBitmap());
        // The QR image must fill its parent's width.
        assertEquals(((View) qrImage.getParent()).getWidth(), qrImage.getWidth());
        assertEquals(mine.displayName, ((TextView) activity.findViewById(R.id.name_text)).getText().toString());
        assertEquals(activity.getString(R.string.selfQrCodeTip), ((TextView) activity.findViewById(R.id.status_text)).getText().toString());

        // No group "g1" is created here: the check is only that the screen opens with the prefix
        // stripped from the id.
        Intent scanned = new Intent().putExtra("SCAN_RESULT", QrCodeConfig.getGroupPrefix() + "g1");
        activity.onActivityResult(QRCodeActivity.REQUEST_CODE, Activity.RESULT_OK, scanned);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g1", opened.getStringExtra("groupId"));

        // bob is created so the invitation can carry his info, and its uid must equal the value
        // newUser returned.
        String bob = newUser("bob");
        scanned = new Intent().putExtra("SCAN_RESULT", QrCodeConfig.getUserQrPrefix() + bob);
        activity.onActivityResult(QRCodeActivity.REQUEST_CODE, Activity.RESULT_OK, scanned);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(bob, ((UserInfo) opened.getParcelableExtra("userInfo")).uid);
    }

    @Test
    public void aScannedTelCodeIsOnlyShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs[2].requireView().findViewById(R.id.myQr).performClick();
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.onActivityResult(QRCodeActivity.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "tel:10086"));
        // With neither prefix, the raw result shows in a toast after "qrcode: ".
        assertEquals("qrcode: tel:10086", ShadowToast.getTextOfLatestToast());
    }
}
