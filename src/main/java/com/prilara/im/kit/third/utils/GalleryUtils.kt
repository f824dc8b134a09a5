/*
 * Inserts a new MediaStore row named after the file, with a wildcard MIME type, and copies the
 * file's bytes into it.
 */
package com.prilara.im.kit.third.utils

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

/** Copies a saved image or video into the device's gallery. */
object GalleryUtils {
    @JvmStatic
    fun saveToGallery(context: Context, file: File, isImage: Boolean) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (isImage) "image/*" else "video/*")
        }
        val collection = if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // If the provider returns no row, nothing is written, and a null output stream also skips
        // the copy; both streams are closed by use.
        val uri = context.contentResolver.insert(collection, values) ?: return
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}
