/*
 * Mutable holder of a security level and bound contact or account values; every property is a var
 * defaulting to null.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class LoginBindInfo(
    var secureLevel: Int? = null,
    var email: String? = null,
    var countryCode: String? = null,
    var phone: String? = null,
    var apple: String? = null,
    var faceBook: String? = null,
    var huiWang: String? = null,
    var google: String? = null,
) : BaseBean()
