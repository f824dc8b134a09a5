/*
 * Drives a received-file screen: it finds where the message's file should be stored locally,
 * downloads it if it is not there, and lets the user open it or copy it to public storage.
 * download publishes progress through state and progressText and records the file in localFile.
 * openFile acts only once localFile exists, so download (through attach) must run first.
 * exportToDownloads writes through saveToDownloads into MediaStore on Android 11+, while
 * copyToDocuments makes a plain file copy in the public Documents folder.
 */
package com.prilara.im.kit.conversation.file.receive

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.databinding.ObservableInt
import app.ui.DebugLog
import app.ui.FileExtensions
import app.ui.FileIntents
import app.ui.StateLiveData
import app.ui.MediaFiles
import app.ui.ToastUtils
import cn.wildfirechat.message.FileMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import com.prilara.im.base.viewmodel.BaseVMViewModel
import com.prilara.im.kit.ResourceIds
import java.io.File
import java.io.IOException
import androidx.annotation.RequiresApi as GJ0

class ReceiveFileViewModel: BaseVMViewModel(){

    /**
     * Must be set before download or exportToDownloads, which dereference it with !! and throw
     * NullPointerException when it is null.
     */
    var message: Message? = null

    val iconRes = ObservableInt(ResourceIds.DrawableIds.ic_file)
    val fileName = StateLiveData("")
    /**
     * download resets this to 0 on every call, so observers briefly see 0 even when the file is
     * already on disk.
     */
    val state = ObservableInt(0) // 0 非下载状态 1 下载中 2 已下载 3下载失败
    /**
     * Written by the download progress callback, so progress 42 becomes "42%". download does not
     * reset it.
     */
    val progressText = StateLiveData("0%")

    /**
     * These are lateinit, so invoking one before it is assigned throws
     * UninitializedPropertyAccessException. openFile invokes onOpenFile.
     */
    lateinit var onOpenFile: () -> Unit
    lateinit var backEvent: () -> Unit
    lateinit var moreEvent: () -> Unit

    /**
     * Set when the file is already on disk or when a download succeeds. openFile reads it.
     */
    var localFile:File? =null

    fun download(context:Context) {
        state.set(0)
        val msg = message!!
        val file = MediaFiles.getDownloadFile(msg)
        // A file already at the download path counts as downloaded, and no network request is
        // made.
        if (file.exists()) {
            localFile =file
            state.set(2)
        } else {
            val mediaUrl: String
            // Secret chats take the URL from MediaFiles.remoteUrl, and other chats take it from
            // the content's remoteUrl. The cast throws if the content is not a FileMessageContent,
            // and either !! throws on a null URL.
            mediaUrl = if (msg.conversation.type == Conversation.ConversationType.SecretChat) {
                MediaFiles.remoteUrl(msg)!!
            } else {
                val content = msg.content
                (content as FileMessageContent).remoteUrl!!
            }
            state.set(1)
            // The target directory and name are taken from getDownloadFile, so the next call finds
            // the finished file through exists().
            MediaFiles.download(
                mediaUrl,
                file.parent,
                file.name,
                object : MediaFiles.DownloadCallback {
                    override fun onSuccess(file: File) {
                        state.set(2)
                        localFile = file
                    }

                    override fun onProgress(progress: Int) {
                        progressText.set(progress.toString() + "%")
                    }

                    override fun onFailure() {
                        state.set(3)
                    }
                },
            )
        }
    }


    /** Android 10+ 拷贝到 Download/<原始文件名>（剥消息前缀）。 */
    @GJ0(29)
    @Throws(IOException::class)
    fun saveToDownloads(context: Context, msgId: String, sourceFile: File): Uri? {
        // Strips the prefix only when the name begins with msgId. For example, "42-report.pdf"
        // with msgId "42-" becomes "report.pdf", and other names are kept whole.
        val displayName = sourceFile.name.takeIf { it.startsWith(msgId) }?.substring(msgId.length) ?: sourceFile.name
        val cv = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, displayName)
            // Looked up by file extension, so an unrecognised extension yields a null MIME type.
            put(MediaStore.Downloads.MIME_TYPE, mimeTypeOf(sourceFile))
            put(MediaStore.Downloads.SIZE, fileLength(sourceFile))
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val resolver = context.contentResolver
        // A failed insert returns null, which exportToDownloads reports as a failed save.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv) ?: return null
        // use closes both streams even if the copy throws. IOException propagates to the caller,
        // and output!! throws if the resolver gives no stream.
        resolver.openOutputStream(uri).use { output ->
            sourceFile.inputStream().use { input ->
                input.copyTo(output!!)
            }
        }
        return uri
    }


    fun fileLength(file: File) = file.length()

    fun mimeTypeOf(file: File) =
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(FileExtensions.extensionOf(file))

    /** 拷贝到公共 Documents 目录。 */
    suspend fun copyToDocuments(context:Context) {
        val file = MediaFiles.getDownloadFile(message)
        if (file== null || !file.exists()) {
            ToastUtils.INSTANCE.showToastRes(context,ResourceIds.ColorResourceIds.file_not_found)
            return
        }

        // Both branches build the same Documents/<name> path.
        val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val downloadDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .toString() + "/" + file.name
            FileIntents.copyFile(file, File(downloadDir))
        } else {
            val downloadDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .toString() + "/" + file.name
            FileIntents.copyFile(file, File(downloadDir))
        }
        if (success) {
            ToastUtils.INSTANCE.showToastRes(context,ResourceIds.ColorResourceIds.save_success)
        } else {
            ToastUtils.INSTANCE.showToastRes(context,ResourceIds.ColorResourceIds.save_failed)
        }
    }


    /** 导出文件到系统 Download 目录（Android 11+）。 */
    fun exportToDownloads(context:Context) {
        // Below Android 11 this returns without any toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        val file = MediaFiles.getDownloadFile(message)
        if (file== null || !file.exists()) {
            ToastUtils.INSTANCE.showToastRes(context,ResourceIds.ColorResourceIds.file_not_found)
            return
        }
        var uri: Uri?
        try {
            // Passing messageUid plus "-" lets saveToDownloads drop that leading part from the
            // saved name. Any exception is logged and treated as a failed save.
            uri = saveToDownloads(context, "${message!!.messageUid}-", file)
        } catch (e: Exception) {
            DebugLog.log("", e.toString())
            uri = null
        }
        if (uri != null) {
            ToastUtils.INSTANCE.showToastRes(context,ResourceIds.ColorResourceIds.saved_to_download)
        } else {
            ToastUtils.INSTANCE.showToastRes(context,ResourceIds.ColorResourceIds.save_failed)
        }
    }

    /** The screen is shown: the file is fetched, or found here. */
    fun attach(context: Context) {
        // Shows a cached file at once, or else starts a download.
        download(context)
    }

    fun openFile(context:Context){
        // Does nothing when localFile is null or the file has since been deleted.
        localFile?.let {
            if (it.exists()){
                state.set(2)
                onOpenFile()
                return
            }
        }
    }

}
