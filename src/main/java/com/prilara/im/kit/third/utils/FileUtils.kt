package com.prilara.im.kit.third.utils

import java.io.File

/** Files named by path. */
object FileUtils {
    /** The file at path, or null when there is none. */
    @JvmStatic
    fun getFileFromPath(path: String?): File? = path?.let(::File)?.takeIf { it.isFile }
}
