/*
 * Shows one logged-in desktop client, received as a PCOnlineInfo extra. It offers three actions:
 * kick that client offline, flip the SDK setting that mutes notifications while a PC is online, or
 * open a chat with the file-helper account. The lifecycle methods are BaseActivity overrides.
 * parseIntent stores the extra. initViews binds the button, text and icon that initData and the
 * SDK callbacks later write to. The online field caches the mute flag between toggles so the icon
 * can show it.
 */
package com.prilara.im.kit.pc;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationActivity;

import app.ui.RuntimeConfig;
import app.ui.OperationCallback;
import app.ui.ToastUtils;

public class PCSessionActivity extends com.prilara.im.kit.BaseActivity {
    public PCOnlineInfo pcOnlineInfo;
    public boolean online = false;
    public String platformName = "";

    public Button logoutButton;
    public TextView statusText;
    public ImageView stateIcon;


    @Override
    public int getLayoutId() {
        return ResourceIds.ItemResourceIds.pcSessionLayout;
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        pcOnlineInfo = intent.getParcelableExtra("pcOnlineInfo");
        // finish() does not stop the code that follows in the same pass, so initData checks for
        // null again and returns early.
        if (pcOnlineInfo == null) {
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        logoutButton = findViewById(ResourceIds.Id.logoutButton);
        statusText = findViewById(ResourceIds.Id.statusText);
        stateIcon = findViewById(ResourceIds.Id.stateIcon);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        findViewById(ResourceIds.Id.logoutButton).setOnClickListener(this::onKickClick);
        findViewById(ResourceIds.Id.stateIcon).setOnClickListener(this::onToggleClick);
        findViewById(ResourceIds.Id.openButton).setOnClickListener(this::onOpenClick);
    }

    @Override
    public void initData() {
        if (pcOnlineInfo == null) {
            return;
        }
        // platformName is the SDK platform name plus a fixed suffix, and the title, button, status
        // line and kick toast all reuse it.
        platformName = pcOnlineInfo.getPlatform().getPlatformName() + "客户端";
        setTitle(platformName + " 已登录");
        logoutButton.setText("退出 " + platformName + " 登录");
        statusText.setText(platformName + " 已登录");

        // Despite its name, online holds the SDK's mute-while-PC-online setting, not whether the
        // PC is connected; the icon reflects that setting.
        online = ChatManager.Instance().isMuteNotificationWhenPcOnline();
        stateIcon.setImageResource(online ? ResourceIds.DrawableIds.onlineIcon : ResourceIds.DrawableIds.offlineIcon);
    }

    private void onOpenClick(View view) {
        openConversation();
    }

    private void onToggleClick(View view) {
        toggleOnlineState();
    }

    private void onKickClick(View view) {
        kickOffline();
    }

    /**
     * Asks the SDK to kick the client by its id. On success it toasts the platform name and
     * closes; on failure it toasts the raw int code. Both callbacks return early once the activity
     * is finishing, so neither touches a closing screen.
     */
    public void kickOffline() {
        ChatManager.Instance().kickoffPCClient(pcOnlineInfo.getClientId(), new OperationCallback() {
            @Override
            public void onSuccess() {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.INSTANCE.showToast(PCSessionActivity.this, platformName + " 已踢下线");
                finish();
            }

            @Override
            public void onFailure(int code) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.INSTANCE.showToast(PCSessionActivity.this, code + "");
            }
        });
    }

    public void toggleOnlineState() {
        // Requests the opposite of the cached flag and flips online only in onSuccess, so a failed
        // call leaves the flag and icon unchanged. For example, online true sends false; success
        // then sets online to false and shows the offline icon.
        ChatManager.Instance().muteNotificationWhenPcOnline(!online, new OperationCallback() {
            @Override
            public void onSuccess() {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.INSTANCE.showToast(PCSessionActivity.this, "操作成功");
                online = !online;
                stateIcon.setImageResource(online ? ResourceIds.DrawableIds.onlineIcon : ResourceIds.DrawableIds.offlineIcon);
            }

            @Override
            public void onFailure(int code) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.INSTANCE.showToast(PCSessionActivity.this, "操作失败 -> " + code);
            }
        });
    }


    public void openConversation() {
        // Opens a single-type conversation whose target is the account id in
        // RuntimeConfig.fileHelperId.
        Intent intent = ConversationActivity.createIntent(this, Conversation.ConversationType.Single, RuntimeConfig.fileHelperId, 0);
        startActivity(intent);
    }
}
