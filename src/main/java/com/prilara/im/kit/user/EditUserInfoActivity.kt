/*
 * Edits the current user's display name and portrait. initView loads the starting values from the
 * "userInfo" extra into the view model and wires up the buttons. Both avatar buttons open one
 * shared menu. The menu leads either to SelectNormalAvatarActivity or, after a media-permission
 * check, to the image picker. Their results come back through onActivityResult, matched by the
 * companion's request codes. Every change goes through the view model, with a loading indicator
 * shown until its callback runs. A saved name or an uploaded photo closes the screen on success,
 * while a chosen built-in avatar leaves it open.
 */
package com.prilara.im.kit.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import cn.wildfirechat.model.ModifyMyInfoType
import cn.wildfirechat.model.UserInfo
import androidx.appcompat.app.AlertDialog
import app.ui.BR
import com.lqr.imagepicker.ImagePicker
import com.luck.picture.lib.permissions.PermissionChecker
import com.prilara.im.app.ActivityNavigator
import com.prilara.im.base.BaseActivity
import com.prilara.im.base.permission.PermissionHelper
import android.util.Log as LogUtils
import com.prilara.im.kit.KitConstants
import com.prilara.im.kit.R
import com.prilara.im.kit.databinding.ActivityEditUserInfoBinding
import com.prilara.im.kit.utils.FileUtils
import com.prilara.im.kit.viewmodel.UserViewModel
import com.prilara.im.kit.widget.AvatarMenuDialog
import java.io.File
import com.prilara.im.base.permission.PermissionCallback
import picker.PickedImage

class EditUserInfoActivity : BaseActivity<UserViewModel, ActivityEditUserInfoBinding>(
    R.layout.activity_edit_user_info
) {
    /**
     * Created on the first menu request and reused afterwards, so the selection listener is
     * attached only once.
     */
    private var avatarDialog: AvatarMenuDialog? = null

    override val contentLayoutId: Int = BR.viewModel

    fun getTitleResId(): Int = KitConstants.TITLE_ID

    fun getOptionsMenuId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        setTitleResId(getTitleResId())
        // When the extra is absent, portrait and displayName keep whatever the view model already
        // held, and the save-button check compares against that value.
        val userInfo: UserInfo? = intent.getParcelableExtra("userInfo")
        if (userInfo != null) {
            viewModel.portrait.value = userInfo.portrait
            viewModel.displayName.value = userInfo.displayName
            LogUtils.d(className, "uid = ${userInfo.uid}")
        }

        binding.back.setOnClickListener { onBackClick(it) }

        binding.avatar.setOnClickListener { onAvatarClick(it) }

        binding.changeAvatar.setOnClickListener { onAvatarEditClick(it) }

        binding.clearName.setOnClickListener { onClearNameClick(it) }

        binding.save.setOnClickListener { onSaveNameClick(it) }

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Save is enabled only while the typed text differs from the stored name. For example,
            // with "Ann" stored, typing "Ann" disables it and "Anna" enables it. Before any
            // typing, its state comes from the layout.
            override fun afterTextChanged(s: Editable?) {
                binding.save.isEnabled =
                    !TextUtils.equals(s?.toString(), viewModel.displayName.value)
            }

        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAvatarClick(view: View) {
        showAvatarMenu()
    }

    private fun onAvatarEditClick(view: View) {
        showAvatarMenu()
    }

    private fun onClearNameClick(view: View) {
        // Clearing the field runs afterTextChanged, which enables save if the stored name is
        // non-empty, but saveDisplayName ignores the resulting blank name.
        binding.nameInput.setText("")
    }

    private fun onSaveNameClick(view: View) {
        saveDisplayName()
    }

    private fun showAvatarMenu() {
        // Only the first call builds the dialog; later calls just show the same instance again.
        if (avatarDialog == null) {
            avatarDialog = AvatarMenuDialog(this)
            avatarDialog?.setOnMenuItemSelectedListener { itemId ->
                when (itemId) {
                    AvatarMenuDialog.normalId -> chooseNormalAvatar()
                    AvatarMenuDialog.galleryId -> {
                        pickAvatarFromGallery()
                    }
                }
            }
        }
        avatarDialog?.show()
    }

    private fun pickAvatarFromGallery() {
        // Android 13 (TIRAMISU) and later read images through READ_MEDIA_IMAGES, while older
        // versions need READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // If the permission is already held, the helper is skipped and the picker opens directly.
        if (!PermissionChecker.checkSelfPermission(this, permissions)) {
            PermissionHelper.with(this).permissions(*permissions)
                .rationale(getString(R.string.storage_permission_rationale))
                .deniedMessage(getString(R.string.storage_permission_denied))
                .callback(object : PermissionCallback {
                    override fun onGranted() {
                        openImagePicker()
                    }

                    // Denial offers a dialog whose positive button opens the app's settings.
                    // Cancelling it leaves the screen unchanged.
                    override fun onDenied() {
                        AlertDialog.Builder(this@EditUserInfoActivity)
                            .setTitle(getString(R.string.permission_dialog_title))
                            .setMessage(getString(R.string.permission_dialog_content))
                            .setPositiveButton(getString(R.string.permission_dialog_positive)) { dialog, _ ->
                                dialog.dismiss()
                                ActivityNavigator.openAppSettings(this@EditUserInfoActivity)
                            }
                            .setCancelable(true)
                            .show()
                    }
                }).request()
        } else {
            openImagePicker()
        }
    }

    private fun chooseNormalAvatar() {
        val intent = Intent(this, SelectNormalAvatarActivity::class.java)
        // The current portrait is sent so the selection screen can mark it and keep confirm
        // disabled until a different avatar is tapped.
        intent.putExtra("avatarUrl", viewModel.portrait.value)
        // The chosen URL returns in onActivityResult under REQUEST_AVATAR_SELECT.
        startActivityForResult(intent, REQUEST_AVATAR_SELECT)
    }

    private fun openImagePicker() {
        // The picked images return in onActivityResult under REQUEST_IMAGE_PICK.
        ImagePicker.getInstance().pickImage(this, REQUEST_IMAGE_PICK)
    }

    private fun saveDisplayName() {
        // Input is trimmed, so a whitespace-only name counts as empty and the method does nothing,
        // without any message.
        val name = binding.nameInput.text.toString().trim()
        if (!TextUtils.isEmpty(name)) {
            showLoading()
            viewModel.modifyMyInfo(name, ModifyMyInfoType.Modify_DisplayName) {
                dismissLoading()
                // On success, the returned data becomes the new displayName and RESULT_OK tells
                // the caller something changed. On failure, the screen stays open so the user can
                // retry.
                if (it.isSuccess) {
                    viewModel.displayName.value = it.data
                    Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT)
                        .show()
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.modify_failed) + ": " + it.errorMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_PICK && resultCode == Activity.RESULT_OK) {
            // The picker returns its selection as a serializable list under "extra_result_items",
            // and only the first entry is used.
            val localMedias: ArrayList<PickedImage>? =
                data?.getSerializableExtra("extra_result_items") as ArrayList<PickedImage>?
            if (localMedias.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.no_image_selected), Toast.LENGTH_SHORT).show()
                return
            }
            // If no file can be resolved from the picked path, a toast is shown and nothing is
            // uploaded.
            val file: File = FileUtils.getFile(localMedias[0].path) ?: run {
                Toast.makeText(this, getString(R.string.image_file_not_found), Toast.LENGTH_SHORT).show()
                return
            }
            val path: String = file.absolutePath
            showLoading()
            // The local file path is uploaded. On success, the returned data replaces portrait and
            // the screen closes.
            viewModel.uploadPortrait(path) {
                dismissLoading()
                if (it.isSuccess) {
                    viewModel.portrait.value = it.data
                    Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT)
                        .show()
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.modify_failed) + ": " + it.errorMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        } else if (requestCode == REQUEST_AVATAR_SELECT && resultCode == Activity.RESULT_OK) {
            // TextUtils.isEmpty also rejects null, so the !! below never runs on a null URL.
            val avatarUrl: String? = data?.getStringExtra("avatarUrl")
            if (!TextUtils.isEmpty(avatarUrl)) {
                showLoading()
                viewModel.modifyMyInfo(avatarUrl!!, ModifyMyInfoType.Modify_Portrait) {
                    dismissLoading()
                    // Unlike the other two paths, a successful built-in avatar change keeps this
                    // screen open.
                    if (it.isSuccess) {
                        viewModel.portrait.value = it.data
                        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.modify_failed) + ": " + it.errorMessage,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        } else {
            // Any other request code, or a cancelled result, goes to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * The two request codes must differ, because onActivityResult uses them to tell the
         * picker's result from the avatar screen's.
         */
        const val REQUEST_IMAGE_PICK = 100
        const val REQUEST_AVATAR_SELECT = 101
    }
}
