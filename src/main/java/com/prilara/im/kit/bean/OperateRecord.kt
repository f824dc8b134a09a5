/*
 * Holds one operation's operator, time and remark, linked to a business record by businessId.
 */
package com.prilara.im.kit.bean

import java.util.Date
import com.prilara.im.base.BaseBean

data class OperateRecord(
    val id: Long,
    val businessId: Long,
    val remark: String,
    val operator: String,
    val operateTime: Date,
) : BaseBean()
