/*
 * Device entry whose type defaults to 1; only loginStatus can change.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class DevicesDo(
        val deviceType: Int = 1,
        val name: String?,
        var loginStatus: Boolean = false
): BaseBean()
