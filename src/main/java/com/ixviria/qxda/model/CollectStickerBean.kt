/*
 * Holds a sticker file with its checked flag and position.
 */
package com.ixviria.qxda.model

import com.prilara.im.base.BaseBean
import java.io.File

data class CollectStickerBean(var file : File, var isCheck : Boolean = false,var position : Int) :BaseBean()
