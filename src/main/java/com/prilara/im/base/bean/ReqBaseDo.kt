/*
 * Generic response with nullable code, message and string result.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class ReqBaseDo(
    val code: Int?,
    val message: String?,
    val result: String?
): BaseBean()
