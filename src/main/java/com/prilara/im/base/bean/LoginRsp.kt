/*
 * Immutable login result whose string fields default to empty strings and whose register flag
 * defaults to false.
 */
package com.prilara.im.base.bean

import android.text.TextUtils
import com.prilara.im.base.BaseBean

data class LoginRsp(
    val userId: String? = "",
    val token: String? = "",
    val register: Boolean? = false,
    val userName: String? = "",
    val portrait: String? = "",
    val resetCode: String? = "",
) : BaseBean() {
    /**
     * TextUtils.isEmpty treats null and "" alike, so this is true only when both userId and token
     * hold text; a default-built instance is invalid.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)
    }
}
