/*
 * Manages the user's collected sticker files. loadData lists them off the main thread into a
 * CollectStickerAdapter. A check mode, entered by the header button or a long press, lets the user
 * pick stickers in order. Selected stickers can be deleted from disk or renamed with
 * timestamp-based names, and each change is mirrored in EmojiStickerStore before the list is
 * reloaded. The add entry opens a single-image picker whose result is copied into the collect
 * folder, and onDestroy writes the final list order back to the current sticker store.
 */
package com.ixviria.qxda.sticker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lqr.emoji.EmotionLayout
import com.lqr.emoji.model.StickerItem
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.utils.GlideEngine
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.prilara.im.base.BaseActivity
import com.ixviria.qixunda.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixviria.qxda.model.CollectStickerBean
import java.io.File
import app.ui.ActivityStickerManageBinding
import app.ui.AppDialog
import app.ui.AppSettingsOpener
import app.ui.CollectStickerAdapter
import app.ui.BR
import app.ui.EmojiStickerStore
import app.ui.ItemActionListener
import app.ui.PermissionRequestListener
import app.ui.PermissionRequestBuilder
import app.ui.PictureSelectorStyleProvider
import app.ui.StickerManager
import app.ui.EmojiKit
import app.ui.StickerManageViewModel
import app.ui.ToastUtils
import app.ui.onClick

/**
 * 表情管理页面，支持批量管理
 */
class StickerManageAct : BaseActivity<StickerManageViewModel, ActivityStickerManageBinding>(
    R.layout.act_sticker_manage
), ItemActionListener {

    /**
     * Every row tap, including the add entry, is routed to onItemAction, which is also this
     * class's ItemActionListener override.
     */
    private val stickerAdapter = CollectStickerAdapter(false, R.layout.item_collect_sticker).apply {
        setOnItemClickListener { adapter, view, position -> onItemAction(adapter, view, position) }
    }

    override val contentLayoutId: Int
        get() = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = stickerAdapter

        binding.tvCancel.onClick {
            finish()
        }

        // Toggles check mode without clearing any isCheck flags; refreshStickers then rebinds all
        // rows and resets the header and bottom bar for the new mode.
        binding.tvComplete.onClick {
            stickerAdapter.checkMode = !stickerAdapter.checkMode
            refreshStickers()
        }

        binding.deleteContainer.onClick {
            AppDialog.AppDialogBuilder(this)
                .setTitle(getString(R.string.deleteConfirmTitle))
                .setMessage(getString(R.string.deleteConfirmMessage))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel))
                .setPositiveListener { dialog, _ ->
                    dialog.dismiss()
                    // Only checked entries are removed: each file is deleted from disk, and a
                    // Collect entry with the same file name is queued for removal from the emoji
                    // store.
                    val selectedItems = stickerAdapter.data.filter { it.isCheck }
                    val deleteImages = mutableListOf<StickerItem>()
                    selectedItems.forEach {
                        // 删除选中的表情包
                        it.file.delete()
                        deleteImages.add(StickerItem("Collect", it.file.name))
                    }
                    // loadData launches a coroutine and returns at once, so removeStickers runs
                    // before the reloaded list arrives; the reload also ends check mode.
                    loadData(false)
                    EmojiStickerStore.removeStickers(this, deleteImages)
                }.show()
        }

        // Renames every checked sticker to a new timestamp-based name, tells the store to swap the
        // old entries for the renamed ones, then reloads the list.
        binding.tvMove.onClick {
            val updateData = mutableListOf<StickerItem>()
            val deleteImages = ArrayList<StickerItem>()
            stickerAdapter.data.forEach {
                if (it.isCheck) {
                    var ext = "." + it.file.extension
                    // A name ending in .gif or .png keeps that extension. Any other name keeps
                    // the file's own extension.
                    if (it.file.name.endsWith(".gif")) {
                        ext = ".gif"
                    } else if (it.file.name.endsWith(".png")) {
                        ext = ".png"
                    }
                    // 重命名选中的表情包
                    val newName = "${System.currentTimeMillis() - it.position}${ext}"
                    it.file.renameTo(File(it.file.parentFile, newName))
                    // it.file still holds the File object from before renameTo, so this records
                    // the old name that the store must drop.
                    deleteImages.add(StickerItem("Collect", it.file.name))
                    updateData.add(StickerItem("Collect", newName))
                }
            }
            loadData(false)
            EmojiStickerStore.replaceStickers(this, deleteImages, updateData)
        }

        // A long press toggles check mode the same way as tvComplete and returns true to consume
        // the event.
        stickerAdapter.setOnItemLongClickListener { _, _, _ ->
            stickerAdapter.checkMode = !stickerAdapter.checkMode
            refreshStickers()
            true
        }

        // 初始化表情包列表
        loadData(true)
    }

    /**
     * Lists stickers on the IO dispatcher, then on the main thread replaces the adapter data,
     * leaves check mode and resets the bottom bar. The loading indicator is shown only when
     * isShowLoading is true but is dismissed either way.
     */
    private fun loadData(isShowLoading: Boolean) {
        if (isShowLoading) showLoading()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { viewModel.listStickers(this@StickerManageAct) }
            stickerAdapter.checkMode = false
            stickerAdapter.setList(result)
            // One entry is left out of the count, matching the getItemCount() - 1 used after a
            // sticker is added.
            binding.tvCount.text = getString(R.string.selectedCountFormat, result.size - 1)
            updateBottomBar()
            dismissLoading()
        }
    }

    /**
     * Sandbox file engine for the picker. When a callback is given, the path is copied into the
     * sandbox for requestCode and the callback receives the original and sandbox paths. With a
     * null callback nothing is copied.
     */
    private fun copyToSandbox(context: Context, path: String, requestCode: String, call: OnKeyValueResultCallbackListener?) {
        call?.let {
            val sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, path, requestCode)
            it.onCallback(path, sandboxPath)
        }
    }

    override fun onItemAction(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = stickerAdapter.getItem(position)
        // The entry named StickerManager.ADD_FILE_NAME opens the gallery in either mode. Other
        // taps toggle selection only while check mode is on and are ignored otherwise.
        if (item.file.name == StickerManager.ADD_FILE_NAME) {
            // The limit counts every adapter entry: 201 entries shows the toast with 200, while
            // 200 entries still opens the gallery.
            if (stickerAdapter.data.size > 200) {
                ToastUtils.INSTANCE.showCenterToast(this, getString(R.string.stickerLimitTip, 200))
            } else {
                openGallery3()
            }
        } else if (stickerAdapter.checkMode) {
            // Positions record selection order starting at 1. Unchecking closes the gap: with
            // positions 1, 2 and 3, unchecking 2 turns 3 into 2 and resets the unchecked item to
            // 0, so every row is rebound.
            if (item.isCheck) {
                item.isCheck = false
                binding.bottomLayout.visibility = if (stickerAdapter.data.any { it.isCheck }) View.VISIBLE else View.GONE
                // 取消选中，位置重新排序
                stickerAdapter.data.forEach {
                    if (it.position > item.position) {
                        it.position -= 1
                    }
                }
                item.position = 0
                stickerAdapter.notifyItemRangeChanged(0, stickerAdapter.data.size)
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                item.isCheck = true
                // A new pick goes after the highest position in use: with nothing checked it gets
                // 1, and after picks 1 and 2 it gets 3. Only this row changes, so only it is
                // rebound.
                item.position = stickerAdapter.data.maxOf { it.position } + 1
                stickerAdapter.notifyItemChanged(position)
            }
            // 更新选中数量
            var selectedCount = 0
            stickerAdapter.data.forEach {
                if (it.isCheck) {
                    selectedCount++
                }
            }
            binding.tvSelected.text = getString(R.string.selectedCountFormat, selectedCount)
        }
    }

    private fun openGallery3() {
        // Single-image picker that returns on the first pick, allows GIFs, hides the camera,
        // filters out files above 2 MB and skips compressing originals. Picked files pass through
        // copyToSandbox.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyleProvider.createStyle(this))
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isCameraRotateImage(false)
            .isFilterSizeDuration(true)
            .isDisplayCamera(false)
            .isOriginalControl(false)
            .isEmptyResultReturn(false)
            .isGif(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isOriginalSkipCompress(true)
            .setFilterMaxFileSize(2 * 1024 * 1024L)
            .setSandboxFileEngine { context, path, requestCode, call ->
                copyToSandbox(context, path, requestCode, call)
            }
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun hasPermissions(
                    fragment: Fragment?,
                    permissionArray: Array<String>?
                ): Boolean {
                    return PermissionChecker.checkSelfPermission(this@StickerManageAct, permissionArray)
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<String?>?,
                    call: OnRequestPermissionListener?
                ) {
                    PermissionRequestBuilder
                        .create(this@StickerManageAct)
                        .setPermissionArray(permissionArray)
                        .setExtraTitle(getString(R.string.permissionExtraTitle))
                        .setExtraDesc(getString(R.string.permissionExtraDesc))
                        .setPermissionListener(object : PermissionRequestListener {
                            override fun onPermissionGranted() {
                                // Both a full grant and the partial visual-media selection are
                                // reported to the selector as granted.
                                call?.onCall(permissionArray, true)
                            }

                            override fun onGrantedReadMediaVisualUserSelected() {
                                call?.onCall(permissionArray, true)
                            }

                            override fun onPermissionDenied() {
                                // On denial, a cancelable dialog is shown whose confirm button
                                // opens the app settings through the fragment's context.
                                AppDialog.AppDialogBuilder(this@StickerManageAct)
                                    .setTitle(getString(R.string.deniedTitle))
                                    .setMessage(getString(R.string.deniedMessage))
                                    .setPositiveText(getString(R.string.deniedCloseText))
                                    .setPositiveListener { dialog, _ ->
                                        dialog.dismiss()
                                        AppSettingsOpener.openAppSettings(fragment?.context)
                                    }
                                    .setCancelable(true)
                                    .show()
                            }
                        })
                        .check()
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Only the first result's available path is used; a null list, an empty list
                    // or a null path does nothing.
                    result?.firstOrNull()?.availablePath?.let {
                        // The copy is named by the current time and keeps .gif only for a source
                        // ending in .gif; every other source gets .png.
                        val path = EmojiKit.getCollectPath(this@StickerManageAct) + "/" + System.currentTimeMillis() + if (!it.endsWith(".gif")) ".png" else ".gif"
                        // runCatching swallows copy failures, and then nothing is added and no
                        // toast appears; copyTo overwrites any existing file with that name.
                        if (runCatching { File(it).copyTo(File(path), true) }.isSuccess) {
                            // The sticker is inserted at index 1, so the entry at index 0 stays
                            // first. The new item starts unchecked with position 0.
                            stickerAdapter.addData(1, CollectStickerBean(File(path), false, 0))
                            binding.tvCount.text = getString(R.string.selectedCountFormat, stickerAdapter.getItemCount() - 1)
                            ToastUtils.INSTANCE.showCenterToast(this@StickerManageAct, getString(R.string.addedToast))
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Rebinds every row so items redraw for the current check mode, then syncs the header and
     * bottom bar.
     */
    private fun refreshStickers() {
        stickerAdapter.notifyItemRangeChanged(0, stickerAdapter.data.size)
        updateBottomBar()
    }

    private fun updateBottomBar() {
        // In check mode, the header shows the complete text, Cancel is hidden and the bottom bar
        // appears only while some item is checked. Outside check mode, the bottom bar is always
        // hidden.
        if (stickerAdapter.checkMode) {
            binding.tvComplete.setText(R.string.completeText)
            binding.tvComplete.setTextColor(getColor(R.color.colorActive))
            binding.tvCancel.visibility = View.GONE
            binding.bottomLayout.visibility = if (stickerAdapter.data.any { it.isCheck }) View.VISIBLE else View.GONE
        } else {
            binding.tvComplete.setText(R.string.manageText)
            binding.tvComplete.setTextColor(getColor(R.color.colorNormal))
            binding.tvCancel.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back first leaves check mode; only a press outside check mode closes the page.
        if (stickerAdapter.checkMode) {
            stickerAdapter.checkMode = false
            refreshStickers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // 保存表情包排序
        if (EmotionLayout.OoooooO?.adapter != null) {
            val stickerItems = ArrayList<StickerItem>()
            stickerAdapter.data.forEach {
                stickerItems.add(StickerItem("Collect", it.file.name))
            }
            val list = StickerManager.current().getStickerStores()
            val currentStoreKey = StickerManager.current().getCurrentStoreKey()
            list[currentStoreKey].saveStickers(stickerItems)
            EmotionLayout.OoooooO?.adapter?.notifyDataSetChanged()
        }
        super.onDestroy()
    }
}
