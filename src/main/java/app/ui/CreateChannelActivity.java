/*
 * Lets the user pick an avatar image and enter a channel name and description, then creates the
 * channel through ChannelViewModel and opens its conversation screen. Tapping the avatar opens a
 * single-image gallery picker. The picker compresses the image with Luban and copies it into the
 * sandbox, and the resulting path is stored in avatarPath and previewed with Glide. The confirm
 * menu item calls createChannel, which stops unless avatarPath is set, shows a progress dialog and
 * observes the create result. On success it opens the channel conversation and finishes; on
 * failure it shows a toast.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.wildfirechat.model.Conversation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionResultCallback;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.ResourceIds.DrawableIds;
import com.prilara.im.kit.ResourceIds.Id;
import com.prilara.im.kit.ResourceIds.ItemResourceIds;
import com.prilara.im.kit.ResourceIds.StringResourceIds;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import java.util.ArrayList;

public class CreateChannelActivity extends BaseActivity {

    public static final int REQUEST_CODE = 100;

    @Nullable
    public ImageView avatarView;
    public TextInputEditText nameInput;
    public TextInputEditText descInput;

    /**
     * Written only by the picker result callback. It stays null until an image is chosen, and
     * createChannel refuses to send a request while it is null or empty.
     */
    public String avatarPath;

    @Override
    public int getLayoutId() {
        return ItemResourceIds.createChannelActivity;
    }

    @Override
    public int getMenuResId() {
        return StringResourceIds.createChannel;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only the confirm item is consumed here; returning true stops further menu dispatch.
        // Every other item falls through to the base class.
        if (itemId == Id.confirm) {
            createChannel();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViews() {
        // The base setup runs first, so the layout from getLayoutId is inflated before the
        // findViewById lookups below.
        super.initViews();
        avatarView = findViewById(Id.portraitImageView);
        nameInput = findViewById(Id.channelNameTextInputEditText);
        descInput = findViewById(Id.channelDescTextInputEditText);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // avatarView must already be assigned by initViews; if it is still null, this line throws
        // NullPointerException.
        avatarView.setOnClickListener(this::onAvatarClick);
    }

    public void onNameTextChanged(Editable editable) {

    }

    public void onDescTextChanged(Editable editable) {

    }

    private void onAvatarClick(View view) {
        openPictureSelector();
    }

    public void createChannel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so repeated confirm
        // taps reuse one ChannelViewModel instance.
        ChannelViewModel channelViewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        // Name and description are trimmed here, but only the avatar is checked before the request
        // is sent. For example, a name of "  " is sent as "".
        String channelName = nameInput.getEditableText().toString().trim();
        String desc = descInput.getEditableText().toString().trim();
        // TextUtils.isEmpty is true for both null and "", so this covers the case where no image
        // has been picked yet.
        if (TextUtils.isEmpty(avatarPath)) {
            Toast.makeText(this, "请设置头像", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog can be closed with Back but not by touching outside it. It is shown before
        // the request and dismissed in the observer.
        AppDialog appDialog = new AppDialog.AppDialogBuilder(this)
                .setMessage("创建频道中...")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .build();
        appDialog.show();

        // The returned LiveData is observed with this activity as lifecycle owner, so the result
        // is delivered only while the activity is active. The first and last arguments are passed
        // as null.
        channelViewModel.create(null, channelName, avatarPath, desc, null).observe(this, new Observer<OperationResult<String>>() {
            @Override
            public void onChanged(@Nullable OperationResult<String> channelInfoOperationResult) {
                // The dialog is dismissed first, so it closes on both success and failure.
                appDialog.dismiss();
                if (channelInfoOperationResult.isSuccess()) {
                    // The result data is used as the Channel conversation target, with 0 as the
                    // last argument to buildConversationIntent.
                    Intent intent = ConversationActivity.buildConversationIntent(CreateChannelActivity.this, Conversation.ConversationType.Channel, channelInfoOperationResult.getData(), 0);
                    startActivity(intent);
                    // Finishing here removes the form from the back stack, so Back from the new
                    // conversation does not return to it.
                    finish();
                } else {
                    Toast.makeText(CreateChannelActivity.this, "create channel failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void openPictureSelector() {
        // The gallery is configured to show images only and to allow one selection.
        // isDirectReturnSingle returns as soon as that one image is tapped. The compress, sandbox
        // and permission hooks below are called by the selector before forResult delivers the
        // result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyleProvider.getStyle(this))
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isFilterSizeDuration(true)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) makes Luban skip files under 100 KB. Each source is
                        // reported back through call, keyed by its source string.
                        Luban.with(context)
                                .load(source)//原文件
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Each successful compression reports the absolute path of
                                        // the compressed file against its source.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            // On failure a null path is reported for that source,
                                            // so the callback still fires instead of being
                                            // skipped.
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();//开始压缩
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // The copy into the app sandbox runs synchronously inside this
                            // callback, and its path is reported against srcPath.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // Permissions are checked against the activity, not against the fragment
                        // the selector passes in.
                        return PermissionChecker.checkSelfPermission(CreateChannelActivity.this, permissionArray);
                    }

                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        // If every permission is already held, this reports success at once and
                        // does not show a system request.
                        if (PermissionChecker.checkSelfPermission(CreateChannelActivity.this, permissionArray)) {
                            call.onCall(permissionArray, true);
                        } else {
                            // The request goes through the selector's fragment. Its grant or deny
                            // result is passed back to the selector as true or false.
                            PermissionChecker.getInstance().requestPermissions(fragment, permissionArray, new PermissionResultCallback() {
                                @Override
                                public void onGranted() {
                                    call.onCall(permissionArray, true);
                                }

                                @Override
                                public void onDenied() {
                                    call.onCall(permissionArray, false);
                                }
                            });
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first item is used, which matches single selection mode. A null
                        // or empty result leaves avatarPath and the preview unchanged.
                        if (result != null && result.size() > 0) {
                            avatarPath = result.get(0).getAvailablePath();
                            // Glide loads the chosen path into avatarView and shows the default
                            // avatar drawable until the image is ready.
                            Glide.with(CreateChannelActivity.this)
                                    .load(avatarPath)
                                    .apply(new RequestOptions()
                                            .placeholder(DrawableIds.avatarDefault))
                                    .into(CreateChannelActivity.this.avatarView);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
