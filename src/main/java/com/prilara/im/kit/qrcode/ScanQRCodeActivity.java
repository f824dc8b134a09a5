/*
 * Runs a camera QR scanner, and also lets the user pick one gallery image to decode instead.
 * initData looks up the views first. initListener then builds the CaptureController over the
 * surface and viewfinder and wires the back and album buttons. Lifecycle and touch events are
 * forwarded to that controller. The gallery path goes through PictureSelector with Luban
 * compression, a sandbox copy engine and the app's own permission flow. A successfully decoded
 * image finishes the activity with RESULT_OK and the text under "SCAN_RESULT".
 */
package com.prilara.im.kit.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.widget.QRViewfinderView;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import app.ui.AppDialog;
import app.ui.AppSettingsOpener;
import app.ui.BaseActivity2;
import app.ui.CaptureController;
import app.ui.PermissionRequestListener;
import app.ui.PermissionRequestBuilder;
import app.ui.PictureSelectorStyleProvider;
import app.ui.QrBitmapDecoder;
import app.ui.ScanResult;
import app.ui.ToastUtils;

public class ScanQRCodeActivity extends BaseActivity2 {
    public CaptureController captureManager;
    public SurfaceView surfaceView;
    public QRViewfinderView viewfinderView;
    public ImageView backBtn;
    public TextView rightTv;

    @Override
    public void initWindow() {
        // Lays content out under the status bar; with the transparent colour set next, the camera
        // preview also fills the status bar area.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initListener() {
        // The views handed to the controller here and the two buttons below are assigned in
        // initData, which runs before this.
        captureManager = new CaptureController(this, surfaceView, viewfinderView);
        // initialize runs before the chained setters below. Those setters turn autofocus and the
        // front light on, and switch off both continuous scanning and continuous mode.
        captureManager.initialize();
        captureManager.setAutoFocus(true).setFrontLight(true).setContinuousScan(false).setContinuousMode(false);

        backBtn.setOnClickListener(this::onBackClick);
        rightTv.setOnClickListener(this::onAlbumClick);
    }

    @Override
    public void initData() {
        // The superclass's initData runs before the lookups. initListener depends on these four
        // fields being non-null when it runs.
        super.initData();
        surfaceView = findViewById(ResourceIds.Id.surface_view);
        viewfinderView = findViewById(ResourceIds.Id.viewfinder_view);
        backBtn = findViewById(ResourceIds.Id.scan_back);
        rightTv = findViewById(ResourceIds.Id.scan_album);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.ItemResourceIds.activity_scan_qrcode;
    }

    private void onAlbumClick(View view) {
        openGallery2();
    }

    /**
     * Opens a single-image picker that returns straight after one tap because of
     * isDirectReturnSingle. The compress engine, sandbox engine and permission interceptor
     * configured below are then handed to the selector, and the picked item reaches the callback
     * given to forResult.
     */
    public final void openGallery2() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(PictureSelectorStyleProvider.createStyle(this))
                .isDirectReturnSingle(true)
                .isFilterSizeDuration(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban reports each source separately, and each result is passed back
                        // keyed by its source string. On success the value is the compressed
                        // file's absolute path; on error it is null.
                        Luban.with(context)
                                .load(source)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // The selector's callback may be null, so every use of it
                                        // here and in onError is guarded.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                })
                                .launch();
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // Copies the picked file into the app sandbox and reports the copy's
                            // path under the original srcPath key.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                // 权限请求拦截处理
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // The check is made against the fragment's host activity.
                        return PermissionChecker.checkSelfPermission(fragment.getActivity(), permissionArray);
                    }

                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        // The request is shown through the app's own builder with a title and
                        // description string, not through the selector's default prompt.
                        PermissionRequestBuilder.create(ScanQRCodeActivity.this)
                                .setPermissions2(permissionArray)
                                .setExtraTitle(getString(ResourceIds.StringResourceIds.permission_request_title))
                                .setExtraDesc(getString(ResourceIds.StringResourceIds.permission_request_desc))
                                .setPermissionListener(new PermissionRequestListener() {

                                    @Override
                                    public void onPermissionGranted() {
                                        // A full grant reports true for the whole requested
                                        // permission array.
                                        call.onCall(permissionArray, true);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        // On denial this branch does not invoke call. Instead it
                                        // shows a cancelable dialog whose positive button
                                        // dismisses the dialog and opens this app's system
                                        // settings page.
                                        new AppDialog.AppDialogBuilder(fragment.getActivity()).setTitle(getString(ResourceIds.StringResourceIds.permission_denied_title)).setMessage(getString(ResourceIds.StringResourceIds.permission_denied_message)).setPositiveText(getString(ResourceIds.StringResourceIds.go_to_settings)).setPositiveListener((dialog, which) -> {
                                            dialog.dismiss();
                                            AppSettingsOpener.openAppSettings(fragment.getActivity());
                                        })
                                                .setCancelable(true).show();
                                    }

                                    @Override
                                    public void onGrantedReadMediaVisualUserSelected() {
                                        // A user-selected partial media grant is reported to the
                                        // selector the same way as a full grant.
                                        call.onCall(permissionArray, true);
                                    }
                                })
                                .check();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null selection returns without a toast and leaves the
                        // scanner open.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Only the first picked item is decoded, from the path the selector
                        // reports as available for it. A null result means no QR code was found.
                        ScanResult scanResult = QrBitmapDecoder.decodeQrFile(result.get(0).getAvailablePath());
                        Intent intent = new Intent();
                        if (scanResult == null) {
                            // On a failed decode a toast is shown and the activity stays open, so
                            // the user can scan or pick again.
                            ToastUtils.INSTANCE.showToastRes(ScanQRCodeActivity.this, ResourceIds.StringResourceIds.qr_code_not_recognized);
                        } else {
                            // Callers read the decoded text from this extra key after a RESULT_OK.
                            intent.putExtra("SCAN_RESULT", scanResult.getText());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is called after the superclass teardown. This relies on initListener
        // having created captureManager.
        captureManager.resetInactivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the controller only after the superclass callback has
        // run.
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the controller's zoom handling first. The event is still passed to
        // super, whose result decides what is returned.
        captureManager.handleZoomTouch(event);
        return super.onTouchEvent(event);
    }
}
