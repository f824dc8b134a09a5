/*
 * Response wrapper with a nullable code, message and list of ManagerAuthBean entries.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class ManagerAuthDo (
        val code:Int? = null,
        val message:String? = null,
        val result: List<ManagerAuthBean>? = null,
) : BaseBean()
