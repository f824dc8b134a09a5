/*
 * Screen that shows a channel's portrait, name and description and lets anyone but the owner
 * subscribe or unsubscribe. The channel comes from the launching intent, either whole or looked up
 * by id through ChannelViewModel. The subscription state is read once at bind time and drives both
 * the button label and the messages shown after the toggle request finishes.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.wildfirechat.model.ChannelInfo;

import com.prilara.im.kit.R;

public class ChannelInfoActivity extends androidx.appcompat.app.OooO0o0 {
    public ChannelInfo channelInfo;
    public ChannelViewModel channelViewModel;
    public ImageView portraitView;
    public TextView nameView;
    public TextView descView;
    public Button actionButton;
    public Toolbar toolbar;
    /**
     * Subscription state read in bindChannel; toggleSubscription requests the opposite state and
     * does not update this flag itself.
     */
    public boolean subscribed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_info);

        // The views must be found before setSupportActionBar uses toolbar and before bindChannel
        // fills them.
        initViews();
        setSupportActionBar(toolbar);
        getSupportActionBar().OoooOo0(true);

        bindChannel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        portraitView = findViewById(R.id.portrait_image);
        nameView = findViewById(R.id.name_text);
        descView = findViewById(R.id.desc_text);
        actionButton = findViewById(R.id.action_button);
        toolbar = findViewById(R.id.toolbar);
        actionButton.setOnClickListener(this::onActionClick);
    }

    private void bindChannel() {
        Intent intent = getIntent();
        channelInfo = intent.getParcelableExtra("channelInfo");
        // The view model is obtained before the null check because the channelId fallback needs
        // it.
        channelViewModel = androidx.lifecycle.OooOoO0.OooO0OO(this).OooO00o(ChannelViewModel.class);
        if (channelInfo == null) {
            String channelId = intent.getStringExtra("channelId");
            if (!TextUtils.isEmpty(channelId)) {
                channelInfo = channelViewModel.getChannelInfo(channelId, true);
            }
        }
        // If neither extra yields a channel, the screen closes at once, and the return skips all
        // of the view setup below.
        if (channelInfo == null) {
            finish();
            return;
        }

        // Glide loads the portrait and shows the placeholder drawable until it arrives.
        com.bumptech.glide.OooO00o.Oooo00O(this)
                .load(channelInfo.portrait)
                .OooO0O0(new ImageOptions().placeholder(R.drawable.channel_portrait_placeholder))
                .o0000oOO(portraitView);
        nameView.setText(channelInfo.name);
        // An empty or null description gets a fixed fallback text.
        descView.setText(TextUtils.isEmpty(channelInfo.desc) ? "频道主什么也没写" : channelInfo.desc);

        ChatUserViewModel userViewModel = androidx.lifecycle.OooOoO0.OooO0OO(this)
                .OooO00o(ChatUserViewModel.class);
        // The owner gets no subscribe button; owner must be non-null here or equals throws.
        if (channelInfo.owner.equals(userViewModel.getUserId())) {
            actionButton.setVisibility(View.GONE);
        } else {
            subscribed = channelViewModel.isListened(channelInfo.channelId);
            actionButton.setText(subscribed ? "取消收听" : "收听频道");
        }
    }

    public final void onActionClick(View view) {
        toggleSubscription();
    }

    public void toggleSubscription() {
        // A progress dialog that cannot be cancelled blocks the screen until the request reports
        // back.
        AppDialog dialog = new AppDialog.AppDialogBuilder(this)
                .content(subscribed ? "正在取消收听" : "正在收听")
                .progress(true, 100)
                .cancelable(false)
                .build();
        dialog.show();
        channelViewModel
                .listenChannel(channelInfo.channelId, !subscribed)
                .observe(
                        this,
                        new Observer2<OperationResult<Boolean>>() {
                            @Override
                            public void onChanged(@Nullable OperationResult<Boolean> result) {
                                dialog.dismiss();
                                // Success closes the screen, while failure leaves it open with the
                                // button label unchanged. Both messages are chosen from the state
                                // held before the request.
                                if (result.isSuccess()) {
                                    Toast.makeText(ChannelInfoActivity.this,
                                            subscribed ? "取消收听成功" : "收听成功",
                                            Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(ChannelInfoActivity.this,
                                            subscribed ? "取消收听失败" : "收听失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }
}
