/*
 * Runs a complaint form: it reads the target's id, type and name from the launching intent, lets
 * the user choose a complaint type, write a description and pick up to six images, and then sends
 * everything to the company server. The grid shows `selectedMedia` plus a trailing "add" tile.
 * Tapping the tile opens the picker, and its result is merged back into `selectedMedia`. On
 * submit, the images in the grid are copied into `pendingMedia` and uploaded one at a time. Each
 * returned url is stored in the image's custom data, and when none are left `submitComplaint`
 * posts the form. `uploadStatus` and `progressDialog` are the state shared along that upload
 * chain.
 */
package com.ixviria.qxda.im.ui.common;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.UserInfo;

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
import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.mm.MMPreviewActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.UploadResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import app.ui.AppDialog;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.BindingAdapters2;
import app.ui.ChatUserViewModel;
import app.ui.Countable;
import app.ui.CheckedDialogAction;
import app.ui.ErrorLogger;
import app.ui.FlagNameUtil;
import app.ui.LoadMoreAdapter;
import app.ui.HttpClient;
import app.ui.ItemClickListener;
import app.ui.ItemLongClickListener;
import app.ui.JsonUtils;
import app.ui.MediaItem;
import app.ui.PermissionRequestListener;
import app.ui.PermissionRequestBuilder;
import app.ui.PictureSelectorStyleProvider;
import app.ui.PreviewEntry;
import app.ui.ResponseConverter;
import app.ui.ApiCallback;
import app.ui.SdkManager;
import app.ui.ToastUtils;
import com.google.gson.reflect.TypeToken;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Acts as the grid's click and long-click listener. Its fields hold the form state that the upload
 * and submit steps read.
 */
public class FeedbackAct extends BaseActivity implements ItemClickListener<MediaItem>, ItemLongClickListener<MediaItem> {
    public static final String LOG_TAG = "FeedbackAct";

    /**
     * Caps both the picker's selection count and the grid's size; the add tile is dropped once
     * this many images are shown.
     */
    public static final int MAX_IMAGES = 6;
    /**
     * Shown as the denominator of the description counter, e.g. "37/200".
     */
    public static final int DESC_MAX_LENGTH = 200;

    public RecyclerView imageRecycler;
    public EditText descriptionInput;
    public TextView imageCountText;
    public TextView descCountText;
    public Button submitButton;

    public Spinner typeSpinner;
    /**
     * Backs the spinner's adapter directly, so it is reordered in place rather than replaced.
     * Index 0 stands for "nothing chosen".
     */
    public List<String> typeOptions;
    /**
     * Keeps the resource order of the types, so every shuffle starts from the same base instead of
     * from the last shuffle.
     */
    public List<String> defaultTypeOptions;
    public ArrayAdapter<String> typeAdapter;

    // 投诉相关
    public String complainedId;
    /**
     * Sent as `complainedIdType`. This and the two fields below stay null when the intent lacks
     * the extra.
     */
    public String complainedType;
    public String complainedName;
    /**
     * Set only by the spinner listener; an empty value blocks submission.
     */
    public String reportType;
    /**
     * Captured from the input at submit time and sent only if non-empty.
     */
    public String description;

    public LoadMoreAdapter<MediaItem> mediaAdapter;

    /**
     * A sentinel item whose path marks the "add image" tile. Every loop over grid items skips it
     * by comparing that path.
     */
    public LocalMedia addPlaceholder;
    /**
     * Holds the images the user has chosen, in grid order, without the add tile.
     */
    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Holds a snapshot of the grid images taken at each submit; the upload chain walks it in
     * order.
     */
    public List<LocalMedia> pendingMedia;
    /**
     * Rebuilt from the images' custom data just before the form is posted.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    /** Upload state of each picked image: 1 to upload, 0 uploaded (its url in customData), 3 failed. */
    public Map<LocalMedia, Integer> uploadStatus = new HashMap<>();

    /**
     * Is null whenever no submit is in progress, which lets the recursive upload steps create the
     * dialog only once.
     */
    public AppDialog progressDialog;

    /**
     * Reports the outcome of one file upload. Success carries the server url; failure carries a
     * code and message, with -1 used for local errors.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(int code, String message);

        void onProgress(long current, long total);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (getIntent() != null) {
            // Each extra may be missing, leaving the field null; the null is later put into the
            // request as is.
            complainedId = getIntent().getStringExtra("complaint_id_key");
            complainedType = getIntent().getStringExtra("complaint_type_key");
            complainedName = getIntent().getStringExtra("complaint_name_key");
        }
        descriptionInput = findViewById(R.id.description_input);
        imageCountText = findViewById(R.id.image_count_text);
        descCountText = findViewById(R.id.desc_count_text);
        submitButton = findViewById(R.id.submit_button);
        typeSpinner = findViewById(R.id.type_spinner);
        // Two lists are kept: the resource order in `defaultTypeOptions` and a working copy the
        // adapter shows.
        String[] typeArray = getResources().getStringArray(R.array.complaint_types);
        defaultTypeOptions = new ArrayList<>(Arrays.asList(typeArray));
        typeOptions = new ArrayList<>(defaultTypeOptions);
        // Shuffled before the adapter is built, so the first display is already mixed.
        shuffleTypeOptions();
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeOptions);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(R.string.complaint_title);
        addPlaceholder = new LocalMedia();
        // Must exist before the grid is filled, because `updateAddPlaceholder` appends this item.
        addPlaceholder.setPath("add_img_default");
        initMediaGrid(this);
        refreshMediaGrid();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // On each press, while nothing is chosen (position 0), the middle types are reshuffled
        // before the dropdown opens. Returning false lets the spinner still handle the touch and
        // open.
        typeSpinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Reshuffling only at position 0 keeps a chosen type from moving under the current
                // selection index.
                if (typeSpinner.getSelectedItemPosition() == 0) {
                    shuffleTypeOptions();
                    typeAdapter.notifyDataSetChanged();
                }
            }
            return false;
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 and any index outside the list count as no choice, giving an empty
                // `reportType` that `validateAndSubmit` rejects.
                if (position > 0 && typeOptions != null && position < typeOptions.size()) {
                    reportType = typeOptions.get(position);
                } else {
                    reportType = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after each edit, e.g. typing the 12th character shows
                // "12/200".
                descCountText.setText(s.length() + "/" + DESC_MAX_LENGTH);
            }
        });

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    // 首尾项保持不变，只打乱中间的类型
    public final void shuffleTypeOptions() {
        if (defaultTypeOptions == null || defaultTypeOptions.size() <= 2) {
            return;
        }

        // The list is reloaded in place because the adapter holds this same list object.
        typeOptions.clear();
        typeOptions.addAll(defaultTypeOptions);

        String firstItem = typeOptions.get(0);
        String lastItem = typeOptions.get(typeOptions.size() - 1);

        List<String> middleItems = new ArrayList<>(typeOptions.subList(1, typeOptions.size() - 1));
        Collections.shuffle(middleItems);

        typeOptions.clear();
        typeOptions.add(firstItem);
        typeOptions.addAll(middleItems);
        typeOptions.add(lastItem);
    }

    public final void initMediaGrid(Context act) {
        imageRecycler = findViewById(R.id.image_recycler);

        // Uses a grid of four columns, so six images plus the tile span two rows.
        imageRecycler.setLayoutManager(new GridLayoutManager(act, 4));

        mediaAdapter = new LoadMoreAdapter<MediaItem>() {
            @Override
            public void onBindItem(View view, Countable item) {
                // Every grid item, the add tile included, is bound by passing its media to the
                // shared image binder.
                BindingAdapters2.loadImageAndAdd((ImageView) view, ((MediaItem) item).media);
            }
        };
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this);
        mediaAdapter.setOnItemLongClickListener(this);
    }

    /**
     * Rebuilds the grid from `selectedMedia`, then lets `updateAddPlaceholder` decide whether the
     * add tile follows.
     */
    public final void refreshMediaGrid() {
        mediaAdapter.clear();
        for (LocalMedia one : selectedMedia) {
            MediaItem item = new MediaItem(one);
            mediaAdapter.appendItem(item, false);
        }
        updateAddPlaceholder();
    }

    /**
     * Keeps the rule that the add tile is last and appears only while fewer than `MAX_IMAGES`
     * images are shown. With 5 images the count is 5, the last item is an image and 5 < 6, so the
     * tile is added. With 6 images no tile is added.
     */
    public final void updateAddPlaceholder() {
        int lastIndex = mediaAdapter.getItemCount();
        if (lastIndex == 0) {
            mediaAdapter.appendItem(new MediaItem(addPlaceholder), false);
        } else {
            MediaItem lastMedia = mediaAdapter.getItem(lastIndex - 1);
            if ("add_img_default".equals(lastMedia.media.getPath())) {
                // The count includes the tile, so more than 6 means six images plus the tile; the
                // tile is then removed.
                if (lastIndex > MAX_IMAGES) {
                    mediaAdapter.removeItem(lastMedia, false);
                }
            } else {
                if (lastIndex < MAX_IMAGES) {
                    mediaAdapter.appendItem(new MediaItem(addPlaceholder), false);
                }
            }
        }

        // Appends and removes above pass false, and this single full refresh redraws the grid once
        // for all of them.
        mediaAdapter.notifyDataSetChanged();

        int contentCount = selectedMedia.size();
        // Counts `selectedMedia`, not grid items, so the add tile is never counted.
        imageCountText.setText(getString(R.string.image_count_format, contentCount));
    }

    @Override
    public void onItemClick(View v, MediaItem mm) {
        if ("add_img_default".equals(mm.media.getPath())) {
            // Lets the picker choose only the remaining slots, e.g. 4 chosen leaves 2. With 6
            // chosen nothing opens, although the tile is not shown then.
            int maxSelected = MAX_IMAGES - selectedMedia.size();
            if (maxSelected > 0) {
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()) // 显示图片
                        .setSelectorUIStyle(PictureSelectorStyleProvider.createStyle(this))
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(maxSelected)
                        .isFilterSizeDuration(true)
                        .isDisplayCamera(false)
                        .setCompressEngine(new CompressFileEngine() {
                            @Override
                            public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                // Luban skips files below 1024 KB and compresses larger ones. Each
                                // result is reported back against its source uri.
                                Luban.with(context)
                                        .load(source)
                                        .ignoreBy(1024)
                                        .setCompressListener(new OnNewCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onError(String source, Throwable e) {
                                                if (call != null) {
                                                    // On a compression error, no compressed path is
                                                    // reported for that source.
                                                    call.onCallback(source, null);
                                                }
                                            }

                                            @Override
                                            public void onSuccess(String source, File file) {
                                                if (call != null) {
                                                    call.onCallback(source, file.getAbsolutePath());
                                                }
                                            }
                                        }).launch();
                            }
                        })
                        .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                            @Override
                            public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                if (call != null) {
                                    // Copies the picked file into the app's sandbox and maps the
                                    // source path to the copy.
                                    String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context,
                                            srcPath, mineType);
                                    call.onCallback(srcPath, sandboxPath);
                                }
                            }
                        })
                        .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                            @Override
                            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                                // Lets the picker check permissions against this activity rather
                                // than the fragment it passes in.
                                return PermissionChecker.checkSelfPermission(FeedbackAct.this, permissionArray);
                            }

                            @Override
                            public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                                PermissionRequestBuilder.create(FeedbackAct.this)
                                        .setPermissions2(permissionArray)
                                        .setExtraTitle(getString(R.string.permission_request_title))
                                        .setExtraDesc(getString(R.string.permission_request_desc))
                                        .setPermissionListener(new PermissionRequestListener() {
                                            @Override
                                            public void onPermissionDenied() {
                                                // After a denial the user is offered a dialog whose
                                                // confirm button opens this app's system settings.
                                                new AppDialog.AppDialogBuilder(FeedbackAct.this).content(getString(R.string.permission_denied_message))
                                                        .negativeText(getString(R.string.permission_denied_cancel))
                                                        .positiveText(getString(R.string.permission_denied_confirm))
                                                        .onPositive((dialog, which) -> {
                                                            dialog.dismiss();
                                                            AppSettingsOpener.openAppSettings(fragment.getContext());
                                                        }).cancelable(true).show();
                                            }

                                            @Override
                                            public void onPermissionGranted() {
                                                call.onCall(permissionArray, true);
                                            }

                                            @Override
                                            public void onGrantedReadMediaVisualUserSelected() {
                                                // Partial media access is reported to the picker the
                                                // same way as a full grant.
                                                call.onCall(permissionArray, true);
                                            }
                                        }).check();
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> selectImages) {
                                if (selectImages == null || selectImages.isEmpty()) {
                                    Toast.makeText(FeedbackAct.this, "图片为空...", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // Merges old and new picks. Existing images with a usable path
                                // come first, then new picks whose path is not already present,
                                // until six are reached. For example, 4 existing plus 3 new, one
                                // of them a duplicate, gives 6.
                                ArrayList<LocalMedia> combined = new ArrayList<>();
                                Map<String, LocalMedia> dupCheckerMap = new HashMap<>();
                                for (LocalMedia curSelectedMedia : selectedMedia) {
                                    if (!TextUtils.isEmpty(curSelectedMedia.getAvailablePath())) {
                                        dupCheckerMap.put(curSelectedMedia.getAvailablePath(), curSelectedMedia);
                                        combined.add(curSelectedMedia);
                                    }
                                }
                                for (LocalMedia cand : selectImages) {
                                    if (combined.size() >= MAX_IMAGES) {
                                        break;
                                    }
                                    if (dupCheckerMap.containsKey(cand.getAvailablePath())) {
                                        continue;
                                    }
                                    combined.add(cand);
                                }
                                // Replaces the contents rather than the list, so the field keeps
                                // the same list object.
                                selectedMedia.clear();
                                selectedMedia.addAll(combined);
                                refreshMediaGrid();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        } else {
            // Tapping an image opens a preview of all grid images, starting at the tapped one.
            List<PreviewEntry> messagePhotos = new ArrayList<>();
            PreviewEntry selectedMessagePhoto = new PreviewEntry();
            List<MediaItem> allMedia = mediaAdapter.getItems();
            for (MediaItem curMedia : allMedia) {
                // 占位添加项排除
                if ("add_img_default".equals(curMedia.media.getPath())) {
                    continue;
                }
                PreviewEntry one = new PreviewEntry();
                one.setType(0);
                one.setThumbnailUrl(curMedia.media.getAvailablePath());
                one.setMediaUrl(curMedia.media.getAvailablePath());
                messagePhotos.add(one);
                // Compares by reference to find the tapped item's entry, whose position in the
                // preview list becomes the start index.
                if (curMedia == mm) {
                    selectedMessagePhoto = one;
                }
            }
            int selectedIndex = messagePhotos.indexOf(selectedMessagePhoto);
            MMPreviewActivity.previewMedia(this, messagePhotos, selectedIndex, false);
        }
    }

    @Override
    public boolean onItemLongClick(View v, MediaItem mm) {

        // A long press on the add tile is reported as handled without showing the delete dialog.
        if ("add_img_default".equals(mm.media.getPath())) {
            return true;
        }

        new AppDialog.AppDialogBuilder(this).title("提示")
                .content("确认要删除吗？")
                .cancelable(true)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> removeMedia(mm, dialog, which)).build()
                .show();

        return true;
    }

    /**
     * Removes the image from both the grid and `selectedMedia`. The placeholder check then re-adds
     * the add tile when the count drops below six, e.g. from 6 to 5.
     */
    private void removeMedia(MediaItem mm, AppDialog dialog, CheckedDialogAction actions) {
        mediaAdapter.removeItem(mm);
        selectedMedia.remove(mm.media);
        updateAddPlaceholder();
    }

    /**
     * Validates the form and starts the upload chain; calling it again after a failed upload
     * restarts the chain.
     */
    public final void validateAndSubmit() {
        if (FlagNameUtil.isEmpty(reportType)) {
            ToastUtils.INSTANCE.showToast(this, "请选择投诉类型");
            return;
        }

        description = descriptionInput.getText().toString();

        // Takes the images from the grid items, not from `selectedMedia`, and starts each one
        // marked for upload.
        pendingMedia = new ArrayList<>();
        List<MediaItem> allMedia = mediaAdapter.getItems();
        for (MediaItem item : allMedia) {
            LocalMedia media = item.media;
            // 占位添加项排除
            if ("add_img_default".equals(media.getPath())) {
                continue;
            }
            uploadStatus.put(media, 1);
            pendingMedia.add(media);
        }
        if (pendingMedia != null && pendingMedia.size() > 0) {
            uploadAllMedia();
        } else {
            // At least one image is required; a description alone is not submitted.
            ToastUtils.INSTANCE.showCenterToastRes(this, R.string.complaint_images_required);
        }
    }

    /**
     * Images that already carry a url from an earlier attempt are marked done so they are not
     * uploaded again. For example, if the second of three failed last time, only the second and
     * third are sent now.
     */
    public final void uploadAllMedia() {
        for (LocalMedia one : pendingMedia) {
            if (FlagNameUtil.isEmpty(one.getCustomData())) {
                uploadStatus.put(one, 1);
            } else {
                uploadStatus.put(one, 0);
            }
        }
        uploadNextMedia();
    }

    /**
     * Runs one step of a sequential upload chain. Each successful upload calls this method again,
     * and the chain ends in `submitComplaint` once no image is left without a url.
     */
    public final void uploadNextMedia() {
        // The dialog is created only on the first step; later steps find it already set.
        if (progressDialog == null) {
            progressDialog = new AppDialog.AppDialogBuilder(this).content("提交中...")
                    .progress(true, 10)
                    .cancelable(false).build();
            progressDialog.show();
        }
        LocalMedia pendingUploadMedia = null;
        for (LocalMedia one : pendingMedia) {
            if (FlagNameUtil.isEmpty(one.getCustomData())) {
                // Picks the first image in list order that has no url and is still marked for
                // upload.
                if (uploadStatus.get(one) == 1) {
                    pendingUploadMedia = one;
                    break;
                }
            }
        }
        if (pendingUploadMedia == null) {
            submitComplaint();
            return;
        }
        LocalMedia pending = pendingUploadMedia;//文件上传
        uploadFile(pendingUploadMedia.getAvailablePath(), new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                uploadStatus.put(pending, 0);
                // Stores the url on the media item itself; `submitComplaint` later reads it back
                // from there.
                pending.setCustomData(url);
                uploadNextMedia();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure stops the chain here. The dialog is closed so the user can submit
                // again, and only the images still lacking a url are retried.
                uploadStatus.put(pending, 3);
                ToastUtils.INSTANCE.showToast(FeedbackAct.this, "图片上传失败: " + message);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }

            @Override
            public void onProgress(long current, long total) {

            }
        });
    }

    /**
     * Uploads one file to the company server's upload url and turns the response into a call to
     * `callback`. All local and parse errors are reported as code -1.
     */
    public final void uploadFile(String filePath, UploadCallback callback) {
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // Without company server info there is no address to upload to, so it fails before
        // touching the file.
        if (companyServerInfo == null) {
            if (callback != null) {
                callback.onFailure(-1, "公司信息为空");
            }
            return;
        }

        String serverAddress = companyServerInfo.getAppServerAddress();
        String baseUrl = ResponseConverter.uploadUrl(serverAddress);

        File file = new File(filePath);
        ErrorLogger.debug(LOG_TAG, "开始上传文件: " + filePath);
        ErrorLogger.debug(LOG_TAG, "服务器地址: " + serverAddress);
        ErrorLogger.debug(LOG_TAG, "完整上传URL: " + baseUrl);
        // `File.length()` gives 0 for a missing file, so this log runs before the existence check.
        ErrorLogger.debug(LOG_TAG, "文件大小: " + file.length() + " bytes");

        if (!file.exists()) {
            ErrorLogger.error(LOG_TAG, "文件不存在: " + filePath);
            if (callback != null) {
                callback.onFailure(-1, "文件不存在");
            }
            return;
        }

        String fileName = file.getName().toLowerCase();
        MediaType contentType;
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            contentType = MediaType.parse("image/jpeg");
        } else if (fileName.endsWith(".png")) {
            contentType = MediaType.parse("image/png");
        } else if (fileName.endsWith(".gif")) {
            contentType = MediaType.parse("image/gif");
        } else if (fileName.endsWith(".webp")) {
            contentType = MediaType.parse("image/webp");
        } else {
            contentType = MediaType.parse("image/*");
        }

        HttpClient.uploadFile(baseUrl, new HashMap<>(), file, contentType, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                ErrorLogger.error(LOG_TAG, "网络请求失败 - code: " + code + ", message: " + message);
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(String resultMsg) {
                ErrorLogger.debug(LOG_TAG, "上传响应: " + resultMsg);
                try {
                    UploadResponseInfo res = JsonUtils.fromJson(resultMsg, UploadResponseInfo.class);
                    if (res != null) {
                        ErrorLogger.debug(LOG_TAG, "解析响应成功 - code: " + res.code + ", message: " + res.message);
                        // Treats the upload as successful only when the server reports success and
                        // the body contains a url. Any other reply fails with the server's message
                        // or a fallback text.
                        if (res.isSuccess() && res.result != null && res.result.url != null) {
                            ErrorLogger.debug(LOG_TAG, "上传成功，URL: " + res.result.url);
                            if (callback != null) {
                                callback.onSuccess(res.result.url);
                            }
                        } else {
                            String errorMsg = res.message != null ? res.message : "上传失败";
                            ErrorLogger.error(LOG_TAG, "上传失败 - code: " + res.code + ", message: " + errorMsg);
                            if (callback != null) {
                                callback.onFailure(res.code, errorMsg);
                            }
                        }
                    } else {
                        ErrorLogger.error(LOG_TAG, "响应解析为null");
                        if (callback != null) {
                            callback.onFailure(-1, "服务器响应格式错误");
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.exception(LOG_TAG, "解析响应异常: " + e.getMessage(), e);
                    if (callback != null) {
                        callback.onFailure(-1, "解析响应失败: " + e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Builds and posts the complaint once every pending image has a url. It closes the progress
     * dialog when the server answers, and after success the confirm button closes the activity.
     */
    public void submitComplaint() {
        uploadedUrls.clear();
        for (LocalMedia one : pendingMedia) {
            if ("add_img_default".equals(one.getPath())) {
                continue;
            }
            // Only images with a url are listed, so the request holds one url per image uploaded.
            if (!TextUtils.isEmpty(one.getCustomData())) {
                uploadedUrls.add(one.getCustomData());
            }
        }
        // The request is built from the company code, the reporter's mobile number when user info
        // is available, the target fields from the intent, the type, the image urls and the
        // optional description.
        Map<String, Object> params = new ArrayMap<>();

        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // Without company info the post is not sent and only a toast is shown.
        if (serverInfo == null) {
            ToastUtils.INSTANCE.showToast(this, "公司信息为空");
            return;
        }
        params.put("companyCode", serverInfo.companyCode);
        ChatUserViewModel userViewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        // The user info lookup passes false as its second argument; when it yields null, the
        // mobile number is left out of the request.
        if (userInfo != null) {
            params.put("reporterMobile", userInfo.mobile);
        }

        params.put("complainedIdType", complainedType);
        params.put("complainedId", complainedId);
        params.put("nickname", complainedName);
        params.put("reportType", reportType);
        params.put("images", uploadedUrls);
        if (FlagNameUtil.isNotEmpty(description)) {
            params.put("desc", description);
        }

        HttpClient.post(
                ResponseConverter.complaintUrl(serverInfo.getAppServerAddress()), params, new ApiCallback<String>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Skips all UI work if the activity is no longer alive when the reply
                        // arrives.
                        if (!SdkManager.isActivityAlive(FeedbackAct.this)) {
                            return;
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        ToastUtils.INSTANCE.showToast(FeedbackAct.this, message);
                    }

                    @Override
                    public void onSuccess(String resultMsg) {
                        if (!SdkManager.isActivityAlive(FeedbackAct.this)) {
                            return;
                        }
                        CommonResult<String> result = JsonUtils.fromJsonType(resultMsg,
                                new TypeToken<CommonResult<String>>() {
                                }.getType());

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        // A parsed success shows a confirmation whose button finishes the
                        // activity. A parsed failure shows the server's message, and an unparsable
                        // reply shows a generic failure text.
                        if (result != null && result.isSuccess()) {
                            new AppDialog.AppDialogBuilder(FeedbackAct.this)
                                    .content("投诉已提交")
                                    .cancelable(true)
                                    .positiveText("确定")
                                    .onPositive((dialog, which) -> finish())
                                    .build()
                                    .show(
                                    );
                        } else if (result != null) {
                            ToastUtils.INSTANCE.showToast(FeedbackAct.this, result.getMessage());
                        } else {
                            ToastUtils.INSTANCE.showToast(FeedbackAct.this, "投诉提交失败");
                        }
                    }
                });
    }
}
