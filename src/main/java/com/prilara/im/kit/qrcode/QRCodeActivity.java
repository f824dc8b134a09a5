/*
 * Displays a QR code built from a QrCodeInfo extra, together with the owner's avatar, name and
 * account text. The user can save the code's view as an image or share that saved image. The
 * intent builders store a QrCodeInfo under "qrcode_info". parseIntent reads it back and copies its
 * QR value into content, which initData checks before drawing. Save and share both go through
 * requestStoragePermission, and the sharing flag tells the save callback which one to finish with.
 * A separate path takes a scanned string returned under REQUEST_CODE and routes it by prefix to a
 * profile, invite or group screen.
 */
package com.prilara.im.kit.qrcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProviders;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.base.bean.QrCodeInfo;
import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.contact.newfriend.InviteFriendActivity;
import com.prilara.im.kit.group.GroupInfoActivity;
import com.prilara.im.kit.user.UserInfoActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.ui.AppDialog;
import app.ui.AppSettingsOpener;
import app.ui.ChatUserViewModel;
import app.ui.CheckedDialogAction;
import app.ui.ClipboardHelper;
import app.ui.ContactViewModel;
import app.ui.DensityUtils;
import app.ui.FlagNameUtil;
import app.ui.ImageSaver;
import app.ui.PermissionRequestListener;
import app.ui.PermissionRequestBuilder;
import app.ui.PortraitLoader;
import app.ui.QrCodeBinding;
import app.ui.QrCodeEncoder;
import app.ui.QrCodeConfig;
import app.ui.SdkInfo;
import app.ui.ToastUtils;

public class QRCodeActivity extends com.prilara.im.kit.BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult treats as a scan result and onRequestPermissionsResult
     * treats as a storage permission answer.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * Bound in initViews to the qrContent view; every display method writes through it, and
     * requestImagePick captures its qrContainer.
     */
    public QrCodeBinding viewBinding;

    /**
     * QR value copied from qrCodeInfo; if it is null or empty, initData closes the screen before
     * encoding.
     */
    public String content;

    /**
     * Used only by handleUserCode to tell friends from other users.
     */
    public ContactViewModel contactViewModel;
    /**
     * Read from the intent and may be null; updateInfoViews checks it, and initData exits earlier
     * through the empty content check.
     */
    public QrCodeInfo qrCodeInfo;
    /**
     * Set by onClick before saving: true hands the saved Uri to shareImage, false only shows a
     * saved toast.
     */
    public boolean sharing = false;

    /**
     * Packs the arguments into a new QrCodeInfo and stores it under "qrcode_info", the key
     * parseIntent reads; qrCodeValue becomes the content that gets encoded.
     */
    public static Intent createIntent(Context ctx, String title, String bgUrl, String qrCodeValue, String logo, String name, String userAccount, String promptText, String userId, String groupId, boolean qrCode4UserFlag) {
        QrCodeInfo qrCodeInfo = new QrCodeInfo();
        qrCodeInfo.setTitle(title);
        qrCodeInfo.setBgUrl(bgUrl);
        qrCodeInfo.setQrValue(qrCodeValue);
        qrCodeInfo.setLogo(logo);
        qrCodeInfo.setName(name);


        qrCodeInfo.setUserAccount(userAccount);
        qrCodeInfo.setPromptText(promptText);
        qrCodeInfo.setUserId(userId);
        qrCodeInfo.setGroupId(groupId);
        qrCodeInfo.setQrCode4UserFlag(qrCode4UserFlag);


        Intent intent = new Intent(ctx, QRCodeActivity.class);

        intent.putExtra("qrcode_info", qrCodeInfo);

        return intent;
    }

    public static Intent createIntentForUser(Context ctx, String title, String subTitle, String qrCodeValue, cn.wildfirechat.model.UserInfo userInfo, boolean qrCode4UserFlag) {
        // A null user yields empty strings for logo, name, account and user id; otherwise
        // portrait, displayName, name and uid fill those slots. Prompt text and group id are empty
        // on both paths.
        if (userInfo == null) return createIntent(ctx, title, subTitle, qrCodeValue, "", "", "", "", "", "", qrCode4UserFlag);

        return createIntent(ctx, title, subTitle, qrCodeValue, userInfo.portrait, userInfo.displayName, userInfo.name, "", userInfo.uid, "", qrCode4UserFlag);
    }

    /**
     * Starts the screen directly from an existing QrCodeInfo under the same key the builders use.
     */
    public static void start(Activity activity, QrCodeInfo qrCodeInfo) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        intent.putExtra("qrcode_info", qrCodeInfo);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.ItemResourceIds.qrCodeLayout;
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast expects the extra to have been stored as a Serializable QrCodeInfo; a
            // missing extra leaves both qrCodeInfo and content null.
            qrCodeInfo = (QrCodeInfo) intent.getSerializableExtra("qrcode_info");
            if (qrCodeInfo != null)
                content = qrCodeInfo.getQrValue();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        viewBinding = QrCodeBinding.bind(findViewById(ResourceIds.Id.qrContent));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        viewBinding.shareButton.setOnClickListener(this);
        findViewById(ResourceIds.Id.saveButton).setOnClickListener(this);
    }

    @Override
    public void initData() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initViews();

        TextView titleTV = findViewById(ResourceIds.Id.titleText);
        titleTV.setText(ResourceIds.ColorResourceIds.qrCodeTip);

        // Without a QR value there is nothing to encode, so the screen closes before
        // generateQrCode runs.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }

        generateQrCode();
        updateInfoViews();
    }

    /**
     * Decodes the app logo resource and passes it, with content and size 400, to QrCodeEncoder,
     * then shows the bitmap; content must be non-empty, which initData ensures first.
     */
    public final void generateQrCode() {
        Bitmap logoPic = BitmapFactory.decodeResource(getResources(), ResourceIds.LayoutResourceIds.appLogo);
        Bitmap bitmap = QrCodeEncoder.encode(content, 400, logoPic);
        viewBinding.qrImage.setImageBitmap(bitmap);
    }

    public final void handleParamsCode(String paramsCode, Map<String, Object> params) {

    }

    /**
     * Looks up the user through ChatUserViewModel with true as the second argument and opens
     * nothing when the lookup returns null.
     */
    public final void handleUserCode(String userId) {
        ChatUserViewModel viewModel = ViewModelProviders.of(this).get(ChatUserViewModel.class);
        UserInfo userInfo = viewModel.getUserInfo(userId, true);
        if (userInfo == null) return;

        // Your own code and friends open the profile. Anyone else opens the invite-friend
        // screen.
        if (viewModel.getCurrentUserId().equals(userInfo.uid)) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivity(intent);
        } else {
            if (contactViewModel.isFriend(userInfo.uid)) {
                Intent intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, InviteFriendActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens GroupInfoActivity for the given id without checking membership.
     */
    public final void openGroupInfo(String groupId) {
        Intent intent = new Intent(this, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    public final void handleTextCode(String text) {

    }

    public final void handleScanResult(String code) {
        String scheme = code.substring(0, code.lastIndexOf('/') + 1);
        String text = code.substring(code.lastIndexOf("/") + 1);
        Uri uri = Uri.parse(code);
        // Opaque URIs have no query, and getQueryParameterNames throws on them, so an empty set is
        // used instead; each key then maps to its first value.
        Set<String> queryParameters = uri.isHierarchical() ? uri.getQueryParameterNames() : Collections.<String>emptySet();
        Map<String, Object> params = new HashMap<>();
        for (String key : queryParameters) {
            params.put(key, uri.getQueryParameter(key));
        }

        // The first prefix equal to the scheme picks the handler. An unmatched code is only
        // shown in a toast.
        if (FlagNameUtil.isEqual(QrCodeConfig.getUserQrPrefix(), scheme)) {
            handleUserCode(text);
        } else if (FlagNameUtil.isEqual(QrCodeConfig.getGroupPrefix(), scheme)) {
            openGroupInfo(text);
        } else if (FlagNameUtil.isEqual(SdkInfo.getAppVersion(), scheme)) {
            handleTextCode(text);
        } else if (FlagNameUtil.isEqual(SdkInfo.getAppPackage(), scheme)) {
            handleParamsCode(text, params);
        } else {
            Toast.makeText(this, "qrcode: " + code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the status line, avatar, name and account line from qrCodeInfo, and does nothing when
     * it is null. Your own code gets a fixed tip; any other code shows its tip text, or hides the
     * line when that text is empty.
     */
    public final void updateInfoViews() {
        if (qrCodeInfo != null) {
            // equals is called on the SDK user id, so a null id in qrCodeInfo simply counts as
            // someone else's code.
            if (ChatManager.Instance().getUserId().equals(qrCodeInfo.getUserIdValue())) {
                viewBinding.statusText.setText(ResourceIds.ColorResourceIds.selfQrCodeTip);
            } else {
                String statusText = qrCodeInfo.getQrTipText();
                if (FlagNameUtil.isNotEmpty(statusText)) {
                    viewBinding.statusText.setText(statusText);
                    viewBinding.statusText.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.statusText.setVisibility(View.GONE);
                }
            }

            // The fallback avatar is the user or group default drawable, chosen by the flag and
            // rounded at 12 dp converted to pixels; PortraitLoader receives 12.0F and the remote
            // avatar URL.
            RoundedBitmapDrawable defaultDrawable = createAvatarDrawable(getResources(), qrCodeInfo.isQrCode4UserFlag() ? ResourceIds.DrawableIds.userDefaultAvatar : ResourceIds.DrawableIds.groupDefaultAvatar, DensityUtils.DensityConverter.dpToPx(this, 12));
            PortraitLoader.load(12.0F, viewBinding.avatarView, qrCodeInfo.getAvatarUrl(), defaultDrawable);
            viewBinding.nameText.setText(qrCodeInfo.getName());

            // User codes show the account with an "@" in front and copy it without the "@" when
            // tapped; only a null tip hides the line, so an empty one still shows "@". Group codes
            // show the tip as is and hide it when it is empty.
            if (qrCodeInfo.isQrCode4UserFlag()) {
                if (qrCodeInfo.getTipText() != null) {
                    viewBinding.accountText.setText("@" + qrCodeInfo.getTipText());
                    viewBinding.accountText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardHelper.INSTANCE.copyText(QRCodeActivity.this, qrCodeInfo.getTipText());
                        }
                    });
                } else {
                    viewBinding.accountText.setVisibility(View.GONE);
                }
            } else {
                String accountText = qrCodeInfo.getTipText();
                if (FlagNameUtil.isNotEmpty(accountText)) {
                    viewBinding.accountText.setText(accountText);
                    viewBinding.accountText.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.accountText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shared entry for save and share. It goes straight to requestImagePick when
     * WRITE_EXTERNAL_STORAGE is already granted, and otherwise asks through
     * requestStoragePermissions.
     */
    public final void requestStoragePermission() {
        // Android 10+ needs no storage permission to save the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestImagePick();
            return;
        }
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            requestImagePick();
        } else {
            requestStoragePermissions(permissions);
        }
    }

    /**
     * Builds a permission request with a title and description. Denial shows a cancelable dialog
     * whose button dismisses it and opens the app settings. Both onPermissionGranted and
     * onGrantedReadMediaVisualUserSelected continue to requestImagePick.
     */
    public void requestStoragePermissions(String[] permissions) {

        PermissionRequestBuilder.create(this).setPermissions2(permissions).setExtraTitle(getString(ResourceIds.ColorResourceIds.permissionTitle)).setExtraDesc(getString(ResourceIds.ColorResourceIds.permissionDesc)).setPermissionListener(new PermissionRequestListener() {
            @Override
            public void onPermissionDenied() {
                AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(QRCodeActivity.this);
                builder.setTitle(getString(ResourceIds.ColorResourceIds.deniedTitle))
                        .setMessage(getString(ResourceIds.ColorResourceIds.deniedMessage))
                        .setPositiveText(getString(ResourceIds.ColorResourceIds.deniedCloseText))
                        .setPositiveListener(new AppDialog.ButtonListener() {
                            @Override
                            public void onClick(@NonNull AppDialog dialog, @NonNull CheckedDialogAction action) {
                                dialog.dismiss();
                                AppSettingsOpener.openSettings(QRCodeActivity.this);
                            }
                        }).setCancelable(true).show();
            }

            @Override
            public void onPermissionGranted() {
                requestImagePick();
            }

            @Override
            public void onGrantedReadMediaVisualUserSelected() {
                requestImagePick();
            }
        }).check();
    }

    /**
     * Decodes the drawable resource into a bitmap and wraps it in a drawable rounded by the given
     * radius in pixels.
     */
    public final RoundedBitmapDrawable createAvatarDrawable(Resources res, int resDrawable, int cornerRadius) {
        Bitmap src = BitmapFactory.decodeResource(res, resDrawable);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, src);
        dr.setCornerRadius(cornerRadius);
        return dr;
    }

    /**
     * Saves the qrContainer view through ImageSaver. On success it shares the returned Uri when
     * sharing is set and otherwise toasts success; any failure toasts the failure text, whichever
     * button was pressed.
     */
    public final void requestImagePick() {
        ImageSaver.saveImage(this, viewBinding.qrContainer, new ImageSaver.SaveCallback() {
            @Override
            public void onSuccess(Uri savedUri) {
                if (sharing) {
                    shareImage(savedUri);
                } else {
                    ToastUtils.INSTANCE.showToast(QRCodeActivity.this, getResources().getString(ResourceIds.ColorResourceIds.saveSuccessText));
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.INSTANCE.showToast(QRCodeActivity.this, getResources().getString(ResourceIds.ColorResourceIds.saveFailedText));
            }
        });
    }

    /**
     * Sends the saved Uri as an image stream with read permission granted to the receiver. It goes
     * through a chooser started with request code 1, which onActivityResult passes to the
     * superclass.
     */
    public final void shareImage(Uri savedUri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, savedUri);
        share.setDataAndType(savedUri, "image/*");
        share.putExtra(Intent.EXTRA_TEXT, getString(ResourceIds.ColorResourceIds.shareImageTitle));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(Intent.createChooser(share, getString(ResourceIds.ColorResourceIds.shareImageTitle)), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result with REQUEST_CODE counts as a scan, and its "SCAN_RESULT" string goes
        // to handleScanResult; every other result, including the share chooser's code 1, goes to
        // the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    handleScanResult(data.getStringExtra("SCAN_RESULT"));
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons take the same permission path and differ only in the flag set here; it must
        // be set before requestStoragePermission because the save callback reads it later.
        if (v.getId() == ResourceIds.Id.shareButton) {
            sharing = true;
            requestStoragePermission();
        } else if (v.getId() == ResourceIds.Id.saveButton) {
            sharing = false;
            requestStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For REQUEST_CODE, any denied entry stops without saving; if every entry is granted, or
        // the array is empty, the loop finishes and requestImagePick runs.
        switch (requestCode) {
            case REQUEST_CODE:
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                requestImagePick();
                break;
            default:
                break;
        }
    }
}
