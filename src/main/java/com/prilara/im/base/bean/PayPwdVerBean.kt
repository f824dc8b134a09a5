/*
 * Pay-password check result with a remaining count, status and optional ban time.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 支付密码验证
 */
data class PayPwdVerBean(
    val remainNumber:Int = 0,
    val status:Boolean = false,
    val bannedTime: Date?,
) : BaseBean() {
    /**
     * Returns an empty string when bannedTime is null, otherwise formats it in the default time
     * zone.
     */
    fun formatBannedTime(): String {
        return if (null == bannedTime) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bannedTime)
    }

}
