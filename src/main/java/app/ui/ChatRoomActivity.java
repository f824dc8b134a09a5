/*
 * Activity that, once its views exist, puts a new ChatRoomFragment into its layout's container
 * frame, replacing any fragment already there.
 */
package app.ui;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.R;

public class ChatRoomActivity extends BaseActivity {

    @Override
    public void afterViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, new ChatRoomFragment()).commit();
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_container_activity;
    }
}
