/*
 * Holds whether the user is destroyed and an integer IM login status.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class LoginUserStatus(
    var userDestroy: Boolean = false, // 用户是否销毁
    var userImStatus: Int = 0, // 用户在im 的登录状态
) : BaseBean()
