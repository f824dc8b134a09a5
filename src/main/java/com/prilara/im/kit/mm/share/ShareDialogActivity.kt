/*
 * Shows a dialog-styled list of actions for one chat message and reports the chosen action back to
 * the launching activity. start() passes the message and page type as extras and launches with
 * startActivityForResult. initData copies those extras into the view model, and
 * initViewModelCallbacks maps each view model click event to a handler. Delete, copy, browser and
 * refresh return their ShareAction through setResultAndFinish. Save instead goes through
 * shareMedia, which copies an image or video to the gallery and downloads it first when no local
 * file exists.
 */
package com.prilara.im.kit.mm.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.wildfirechat.message.ImageMessageContent
import cn.wildfirechat.message.MediaMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.message.VideoMessageContent
import com.prilara.im.app.AppContextHolder
import com.prilara.im.base.mvvm.BaseMvvmActivity
import com.prilara.im.kit.KitConstants
import com.prilara.im.kit.R as KitR
import com.prilara.im.kit.utils.FileUtils
import com.prilara.im.kit.databinding.ShareDialogBinding
import com.prilara.im.kit.third.utils.GalleryUtils
import unnamed.ActivityHelper
import app.ui.ToastUtils
import java.io.File

class ShareDialogActivity : BaseMvvmActivity<ShareDialogBinding, ShareDialogViewModel>() {

    /**
     * The launcher supplies the page type, and this class only stores it on the view model.
     */
    enum class PageType {
        PREVIEW, // 预览
        WEB // 网页
    }

    /**
     * Values are sent back to the caller as a serializable extra under RESULT_ACTION_KEY; no
     * handler here produces TRANSLATION.
     */
    enum class ShareAction {
        DELETE, // 删除
        COPY_URL, // 复制链接
        OPEN_BY_DEFAULT_BROWSER, // 浏览器打开
        REFRESH, // 刷新
        TRANSLATION // 翻译
    }

    override fun getLayoutId(): Int = KitR.layout.activity_share_dialog
    override fun getThemeRes(): Int = KitConstants.dialogTheme
    override fun initListeners() {

    }

    override fun initData() {
        viewModel.message = intent.getParcelableExtra("message")
        // The cast is non-null, so the pageType extra is required; start() always supplies it.
        viewModel.pageType = intent.getSerializableExtra("pageType") as PageType

        // 检查消息是否有效
        if (viewModel.message == null) {
            // Without a message, the recent conversation list is never loaded.
            return
        }

        viewModel.initRecentConversationList()
    }

    override fun initViewModelCallbacks() {
        super.initViewModelCallbacks()

        ActivityHelper.register(this)

        // Save is the only action that sets no result; it writes the media to the gallery and then
        // finishes.
        viewModel.onSaveClickEvent = {
            var hasPermission = true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Below Android Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE; from Q
                // on the check is skipped. When the request is made, nothing is saved and the
                // dialog stays open on this tap.
                hasPermission = false
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }

            if (hasPermission) {
                // shareMedia only starts downloads asynchronously, so finish runs before any
                // pending download completes.
                shareMedia()
                finish()
            }
        }

        viewModel.onDeleteClickEvent = {
            setResultAndFinish(ShareAction.DELETE)
        }

        viewModel.onCopyClickEvent = {
            setResultAndFinish(ShareAction.COPY_URL)
        }

        viewModel.onOpenDefaultBrowserClickEvent = {
            setResultAndFinish(ShareAction.OPEN_BY_DEFAULT_BROWSER)
        }

        viewModel.onRefreshClickEvent = {
            setResultAndFinish(ShareAction.REFRESH)
        }
    }

    companion object {
        /**
         * Callers match this code in onActivityResult before reading the chosen ShareAction.
         */
        const val REQUEST_CODE = 8466
        const val RESULT_ACTION_KEY = "result_action"

        fun start(
            activity: Activity,
            message: Message,
            pageType: PageType
        ) {
            val intent = Intent(activity, ShareDialogActivity::class.java).apply {
                putExtra("message", message)
                putExtra("pageType", pageType)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private fun shareMedia() {
        // Only image and video contents are handled; any other content type does nothing.
        val message = viewModel.message ?: return
        val messageContent = message.content

        if (messageContent is ImageMessageContent) {
            ToastUtils.INSTANCE.showToast(this, getString(KitR.string.image_saving))
            val destFile = FileUtils.getMessageFile(message)

            if (destFile == null) {
                ToastUtils.INSTANCE.showToast(this, getString(KitR.string.image_save_failed))
                return
            }

            if (destFile.exists()) {
                // A local file that already exists is copied straight to the gallery; the flag is
                // true for images and false for videos.
                GalleryUtils.saveToGallery(this, destFile, true)
            } else {
                FileUtils.download(
                    (message.content as MediaMessageContent).remoteUrl,
                    destFile.parent,
                    destFile.name,
                    object : FileUtils.FileDownloadCallback() {
                        override fun onFileReady(file: File) {
                            // 下载完成后处理目标文件
                            GalleryUtils.saveToGallery(AppContextHolder.getAppContext(), destFile, true)
                        }
                    })
            }
        } else if (messageContent is VideoMessageContent) {
            ToastUtils.INSTANCE.showToast(this, getString(KitR.string.video_saving))

            val videoDestFile = FileUtils.getMessageFile(message)
            if (videoDestFile == null) {
                ToastUtils.INSTANCE.showToast(this, getString(KitR.string.video_save_failed))
                return
            }

            if (videoDestFile.exists()) {
                GalleryUtils.saveToGallery(this, videoDestFile, false)
                ToastUtils.INSTANCE.showToast(this, getString(KitR.string.video_saved))
            } else {
                FileUtils.download(
                    (message.content as MediaMessageContent).remoteUrl,
                    videoDestFile.parent,
                    videoDestFile.name,
                    object : FileUtils.FileDownloadCallback() {
                        override fun onFileReady(file: File) {
                            // 下载完成后处理目标文件
                            GalleryUtils.saveToGallery(AppContextHolder.getAppContext(), videoDestFile, false)
                        }
                    })
            }
        }
    }

    private fun setResultAndFinish(action: ShareAction) {
        val resultIntent = Intent().apply {
            putExtra(RESULT_ACTION_KEY, action)
        }
        // Every returned action uses RESULT_OK, so callers can tell actions apart only by the
        // extra.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(KitR.color.share_dialog_status_bar)
        // The window spans the full width and takes only the height its content needs.
        window.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.START or Gravity.END)
        }

        // 设置进入和退出动画
        overridePendingTransition(KitR.anim.dialog_enter, KitR.anim.dialog_exit)
    }

    override fun onPause() {
        super.onPause()
        // Setting the same transition again on pause also applies the dialog animations when the
        // activity leaves.
        overridePendingTransition(KitR.anim.dialog_enter, KitR.anim.dialog_exit)
    }
}
