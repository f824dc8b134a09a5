/*
 * Immutable holder of user session and display values; all seven fields are nullable and default
 * to null.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class H5UserInfoBean(
    val token: String? = null,
    val portrait: String? = null,
    val nickname: String? = null,
    val address: String? = null,
    val i18n: String? = null,
    val theme: String? = null,
    val uid: String? = null,
) : BaseBean()
