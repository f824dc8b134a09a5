/*
 * Shows a received file message and lets the user open it or, from a drop-down popup, forward it
 * or save a copy. initViews reads the "message" and optional "conversation" extras and finishes if
 * the message is missing or is not file content. Otherwise it wires the view model's back, open
 * and more callbacks, then calls viewModel.attach. Opening tries an in-app chooser for ".tn6"
 * files when a specific package is installed, and otherwise fires an open intent built by
 * FileIntents. Saving uses exportToDownloads on API 30 and above, and below that uses
 * copyToDocuments once the read and write storage permissions are granted.
 */
package com.prilara.im.kit.conversation.file.receive

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wildfirechat.message.FileMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import com.prilara.im.kit.R
import com.prilara.im.kit.conversation.forward.ForwardActivity
import app.ui.AppChooserDialogFragment
import app.ui.BR
import com.prilara.im.base.mvvm.BaseMvvmActivity
import app.ui.AppDialog
import app.ui.AppSettingsOpener
import app.ui.FileIntents
import app.ui.ItemListAdapter
import app.ui.MessageUtils
import app.ui.PermissionRequestListener
import app.ui.PermissionRequestBuilder
import app.ui.ReceiveFileBinding
import app.ui.TextRange
import app.ui.ToastUtils
import java.io.File
import java.util.Locale

/**
 * Binds ReceiveFileViewModel through the layout's viewModel variable; the view model holds the
 * message, the file state and the event lambdas this activity assigns.
 */
class ReceiveFileActivity() : BaseMvvmActivity<ReceiveFileBinding, ReceiveFileViewModel>() {
    /**
     * Filled from the optional "conversation" extra; only start() supplies it and startForResult
     * does not, so it can stay null.
     */
    var conversation: Conversation? = null
    /**
     * Request code that onRequestPermissionsResult must receive for a grant to trigger the copy.
     */
    private val storagePermissionRequestCode = 1001
    /**
     * Popup rows filled in initViews; a row's list position is the index that onItemClick switches
     * on, so the order of the adds decides which action a row runs.
     */
    private val popupItems = mutableListOf<TextRange>()
    /**
     * Created on the first more event and reused afterwards, so the adapter and click listener are
     * built once per activity.
     */
    private var popupWindow: PopupWindow? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_receive_file
    }

    override fun initView() {
    }

    override fun initViews() {
        conversation = intent?.getParcelableExtra("conversation")
        viewModel.message = intent.getParcelableExtra<Message>("message")
        // A missing message ends the activity before any callback is wired, which is why the later
        // !! on viewModel.message does not throw.
        if (viewModel.message == null) {
            finish()
            return
        }
        val msg = viewModel.message!!
        // Non-file content also finishes the activity; the file name drives both the displayed
        // name and the icon picked by FileIntents.fileIconRes.
        val fileContent = msg.content as? FileMessageContent
        if (fileContent != null) {
            viewModel.fileName.value = fileContent.name
            viewModel.iconRes.set(FileIntents.fileIconRes(fileContent.name))
            val textColor = R.color.text_color
            // Position 0 gets the first label and position 1 the save label; onItemClick maps
            // indexes 0 and 1 to its two branches.
            popupItems.add(
                TextRange(
                    getString(R.string.res2131952008),
                    R.drawable.ic_open,
                    textColor
                )
            )
            popupItems.add(
                TextRange(getString(R.string.save_text), R.drawable.ic_save, textColor)
            )
        } else {
            finish()
            return
        }
        viewModel.backEvent = {
            onBackPressed()
        }
        // Does nothing until the view model has a localFile; it tries openFileIfSupported first
        // and builds a generic open intent only when that returns false.
        viewModel.onOpenFile = {
            viewModel.localFile?.let { file ->
                if (!openFileIfSupported(this, file)) {
                    val intent = FileIntents.buildOpenIntent(this, file)
                    // startActivity throws when no installed app handles the intent; the exception
                    // is caught, logged and reported with a toast instead of crashing the screen.
                    try {
                        this.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.INSTANCE.showToastRes(this, R.string.res2131952051)
                    }
                }
            }
        }
        // On the first call it builds the popup: a transparent background plus outside-touchable
        // lets a tap outside dismiss it.
        viewModel.moreEvent = {
            if (popupWindow == null) {
                popupWindow = PopupWindow(this)
                popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow!!.isOutsideTouchable = true
                val popupView = View.inflate(this, R.layout.popup_layout, null)
                val recyclerView = popupView.findViewById<RecyclerView>(R.id.popupList)
                val adapter = ItemListAdapter(popupItems, this)
                adapter.setItemClickListener(object : ItemListAdapter.OnItemClickListener {
                    override fun onItemClick(index: Int) {
                        popupWindow!!.dismiss()
                        when (index) {
                            // Index 0 forwards the message to ForwardActivity when
                            // MessageUtils.canForward allows it; otherwise it shows a
                            // non-cancelable dialog that only its positive button closes.
                            0 -> {
                                if (MessageUtils.canForward(viewModel.message)) {
                                    val intent = Intent(this@ReceiveFileActivity, ForwardActivity::class.java)
                                    intent.putExtra("message", viewModel.message)
                                    startActivity(intent)
                                } else {
                                    val dialog = AppDialog.AppDialogBuilder(this@ReceiveFileActivity)
                                        .setTitleRes(R.string.res2131951868)
                                        .setMessageRes(R.string.res2131951816)
                                        .setPositiveListener { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .setCancelable(false)
                                    dialog.show()
                                }
                                popupWindow!!.dismiss()
                            }

                            // Index 1 saves. On API 30 and above it exports to Downloads with no
                            // permission check. Below 30 it copies to Documents if read and write
                            // storage are already granted, and otherwise asks for them, so the
                            // copy then runs from a grant callback.
                            1 -> {
                                if (Build.VERSION.SDK_INT >= 30) {
                                    viewModel.launchOnIO {
                                        viewModel.exportToDownloads(this@ReceiveFileActivity)
                                    }
                                } else if (hasStoragePermission()) {
                                    viewModel.launchOnIO {
                                        viewModel.copyToDocuments(this@ReceiveFileActivity)
                                    }
                                } else {
                                    requestStoragePermission()
                                }
                            }
                        }
                    }
                })
                recyclerView!!.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter
                popupWindow!!.contentView = popupView
            }
            popupWindow!!.showAsDropDown(binding.actionIcon, 0, 0)
        }
        // Called last, once the message and every callback lambda are assigned.
        viewModel.attach(this)
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Returns true only when the lowercased path ends in ".tn6", the context is a FragmentActivity
     * and the package check passes; it then shows AppChooserDialogFragment with the path. For
     * example, "Report.TN6" lowercases to a match, while "report.pdf" returns false and the caller
     * falls back to the generic intent.
     */
    fun openFileIfSupported(context: Context?, file: File): Boolean {
        val path = file.toString().lowercase(Locale.getDefault())
        if (path.endsWith(".tn6")) {
            (context as? FragmentActivity)?.let { activity ->
                val tdxInstalled = isTdxAppInstalled(activity, AppChooserDialogFragment.packageNames)
                if (tdxInstalled) {
                    AppChooserDialogFragment.newInstance(file.toString())
                        .show(activity.supportFragmentManager)
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only for request code 1001 with at least one result and every result granted. An empty
     * grantResults array, which the system delivers when a request is interrupted, counts as
     * denied.
     */
    private fun isPermissionGranted(requestCode: Int, grantResults: IntArray): Boolean {
        return requestCode == storagePermissionRequestCode &&
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Acts only below API 30, where the legacy read and write storage permissions apply; the save
     * branch calls it only there.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < 30) {
            val permissions =
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            PermissionRequestBuilder.create(this)
                .setPermissions2(*permissions)
                .setExtraTitle(getString(R.string.permissionTitle))
                .setExtraDesc(getString(R.string.permissionDesc))
                .setPermissionListener(object : PermissionRequestListener {
                    // A selected-media grant starts the same copy as a full grant.
                    override fun onGrantedReadMediaVisualUserSelected() {
                        viewModel.launchOnIO {
                            viewModel.copyToDocuments(this@ReceiveFileActivity)
                        }
                    }

                    // On denial, shows a cancelable dialog whose positive button opens this app's
                    // settings page.
                    override fun onPermissionDenied() {
                        AppDialog.AppDialogBuilder(this@ReceiveFileActivity)
                            .setTitle(getString(R.string.deniedTitle))
                            .setMessage(getString(R.string.deniedMessage))
                            .setPositiveText(getString(R.string.settingsText))
                            .setPositiveListener { dialog, i ->
                                dialog.dismiss()
                                AppSettingsOpener.openAppSettings(
                                    this@ReceiveFileActivity
                                )
                            }
                            .setCancelable(true)
                            .show()
                    }

                    override fun onPermissionGranted() {
                        viewModel.launchOnIO {
                            viewModel.copyToDocuments(this@ReceiveFileActivity)
                        }
                    }

                })
                .check()
        }
    }

    /**
     * Below 30 both legacy storage permissions must be granted; on 30 and above it reports
     * all-files access instead.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Probes a fixed package name with getPackageInfo, which throws NameNotFoundException when the
     * package is absent; any exception is caught and returns false.
     */
    private fun isTdxAppInstalled(context: Context, whitelist: List<String>): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tdx.AndroidNew", 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The copy starts only when isPermissionGranted passes; any other result, including other
     * request codes, shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isPermissionGranted(requestCode, grantResults)) {
            viewModel.launchOnIO {
                viewModel.copyToDocuments(this@ReceiveFileActivity)
            }
        } else {
            ToastUtils.INSTANCE.showToastRes(this, R.string.res2131951985)
        }
    }

    companion object {
        /**
         * Request code passed to startActivityForResult, for the caller's onActivityResult to
         * match.
         */
        const val REQUEST_CODE = 74565

        /**
         * Puts only the message, so conversation stays null in the started activity.
         */
        fun startForResult(activity: Activity, message: Message) {
            val intent = Intent(activity, ReceiveFileActivity::class.java)
            intent.putExtra("message", message)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * A non-Activity context cannot start an activity in its own task, so that branch adds
         * FLAG_ACTIVITY_NEW_TASK and hands the intent to AppSettingsOpener.startIntent.
         */
        fun start(context: Context, conversation: Conversation, message: Message) {
            if (context is Activity) {
                val intent = Intent(context, ReceiveFileActivity::class.java)
                intent.putExtra("message", message)
                intent.putExtra("conversation", conversation)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, ReceiveFileActivity::class.java)
                intent.putExtra("message", message)
                intent.putExtra("conversation", conversation)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppSettingsOpener.startIntent(context, intent)
            }
        }
    }
}
