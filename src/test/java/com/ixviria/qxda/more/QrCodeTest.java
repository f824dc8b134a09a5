package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.group.GroupInfoActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.QrCodeConfig;
import cn.wildfirechat.model.UserInfo;

/** My QR code: the code, my name and the tip show; a scanned group code opens the group. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest extends ImTestBase {
    @Test
    public void myQrShowsAndGroupCodeOpensGroup() {
        UserInfo mine = chat.getUserInfo(me, false);
        Intent intent = QRCodeActivity.createIntentForUser(RuntimeEnvironment.getApplication(), "QR", mine.portrait,
                QrCodeConfig.getUserQrPrefix() + mine.uid, mine, true);
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qr_image)).getDrawable()).getBitmap());
        assertEquals(mine.displayName, ((TextView) activity.findViewById(R.id.name_text)).getText().toString());
        assertEquals(activity.getString(R.string.selfQrCodeTip), ((TextView) activity.findViewById(R.id.status_text)).getText().toString());

        Intent scanned = new Intent().putExtra("SCAN_RESULT", QrCodeConfig.getGroupPrefix() + "g1");
        activity.onActivityResult(QRCodeActivity.REQUEST_CODE, Activity.RESULT_OK, scanned);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g1", opened.getStringExtra("groupId"));
    }
}
