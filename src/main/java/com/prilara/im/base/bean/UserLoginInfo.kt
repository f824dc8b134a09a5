/*
 * Pairs a login response with its bind info and checks whether that response lacks credentials.
 */
package com.prilara.im.base.bean

import android.text.TextUtils

import com.prilara.im.base.BaseBean

data class UserLoginInfo(var userInfo: LoginRsp? = null, var loginBindInfo: LoginBindInfo? = null) : BaseBean() {

    fun hasEmptyCredentials(): Boolean {
        val userInfo = this.userInfo
        // A missing response returns false, so only a present response with both values empty
        // counts.
        return if (userInfo == null) {
            false
        } else TextUtils.isEmpty(userInfo.userId) && TextUtils.isEmpty(userInfo.token)
    }
}
