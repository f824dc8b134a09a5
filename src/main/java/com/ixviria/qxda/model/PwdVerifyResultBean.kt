/*
 * Holds a password check result: status, remaining attempts and ban time.
 */
package com.ixviria.qxda.model

import com.prilara.im.base.BaseBean

data class PwdVerifyResultBean(
    val remainNumber: Int,
    val status: Boolean,
    val bannedTime:String
) : BaseBean()
