/*
 * Chat plugin that opens a capture activity for a photo or video and sends the result into the
 * current conversation. pickMedia first checks camera and audio permissions, plus external storage
 * writes on API levels up to S_V2. If any is missing, it requests them and either calls itself
 * again on grant or shows a dialog leading to the app's settings on denial. With permissions held,
 * it starts the capture activity and sends a typing message. onActivityResult then reads the
 * returned path and take_photo flag, sends the file, and adds it to the gallery.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.wildfirechat.message.TypingMessageContent;
import cn.wildfirechat.model.Conversation;

import com.luck.picture.lib.permissions.PermissionChecker;
import com.prilara.im.kit.R;
import com.prilara.im.kit.mm.TakePhotoActivity;

import java.io.File;

public class MediaPickerHelper extends BasePlugin {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result does nothing. On success, data must be
        // non-null.
        if (resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            // A null or empty path shows a toast and sends nothing.
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(
                                activity,
                                activity.getString(R.string.empty_file),
                                Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // A missing take_photo extra defaults to true, so the file is handled as a photo.
            boolean takePhoto = data.getBooleanExtra("take_photo", true);
            if(takePhoto){
                File file = new File(path);
                // The photo is sent as a file with a MIME type taken from its path; the gallery
                // insert gets true here and false in the video branch.
                MessageSender.sendFile(conversation, ImageFileHelper.getMimeType(path), file);
                ImageFileHelper.insertIntoGallery(fragment.getContext(), file, true);
            }else {
                File file = new File(path);
                MessageSender.sendVideo(conversation, new File(path));
                ImageFileHelper.insertIntoGallery(fragment.getContext(), file, false);
            }
        }
    }

    @Override
    public int getMaxCount() {
        return 100;
    }

    @Override
    public String getTitle(Context context) {
        return SdkManager.getString(R.string.media);
    }

    /**
     * The value returned is the media icon's drawable resource id.
     */
    @Override
    public int getRequestCode() {
        return R.drawable.ic_media;
    }

    /**
     * Ignores chatType and returns the same text as getTitle.
     */
    @Override
    public String getTitleFor(Context context, String chatType) {
        return getTitle(context);
    }


    @ClickTag
    public void pickMedia(View view, Conversation conversation) {
        // On API levels above S_V2 only audio and camera are requested; at S_V2 and below,
        // external storage write access is added.
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        };
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissions = new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // If any permission is missing, the request flow runs and the method returns. Both grant
        // callbacks re-enter pickMedia, so the check repeats before capture starts.
        if (!PermissionChecker.checkSelfPermission(activity, permissions)) {

            PermissionRequestBuilder.create(activity)
                    .setPermissions2(permissions)
                    .setExtraTitle(fragment.getString(R.string.rationale_message))
                    .setExtraDesc(fragment.getString(R.string.rationale_confirm))
                    .setPermissionListener(new PermissionRequestListener() {
                        @Override
                        public void onGrantedReadMediaVisualUserSelected() {
                            MediaPickerHelper.this.pickMedia(view, conversation);
                        }

                        @Override
                        public void onPermissionDenied() {
                            // On denial, a cancelable dialog explains the refusal; its button
                            // dismisses the dialog and opens this app's settings page.
                            new AppDialog.AppDialogBuilder(activity)
                                    .setTitle(fragment.getString(R.string.denied_title))
                                    .setMessage(fragment.getString(R.string.denied_message))
                                    .setPositiveText(fragment.getString(R.string.denied_close_text))
                                    .setPositiveListener(new AppDialog.ButtonListener() {
                                        @Override
                                        public void onClick(@NonNull AppDialog dialog, @NonNull CheckedDialogAction which) {
                                            dialog.dismiss();
                                            SdkManager.openAppSettingsForCurrent(activity);
                                        }
                                    })
                                    .setCancelable(true)
                                    .show();
                        }

                        @Override
                        public void onPermissionGranted() {
                            MediaPickerHelper.this.pickMedia(view, conversation);
                        }
                    })
                    .check();
            return;
        }

        Intent intent = new Intent(activity, TakePhotoActivity.class);
        // The result comes back through onActivityResult with request code 100, which
        // onActivityResult does not check.
        startActivityForResult(intent, 100);

        // A TypingMessageContent built with 2 is sent right after capture is launched.
        TypingMessageContent content = new TypingMessageContent(2);
        MessageSender.sendMessage(conversation, content);
    }
}
