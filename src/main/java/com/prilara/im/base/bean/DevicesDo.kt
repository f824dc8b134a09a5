package com.prilara.im.base.bean

import app.ui.BaseBean

/**
 * Only loginStatus can change after construction; name may be null.
 */
data class DevicesDo(
        val deviceType: Int = 1,
        val name: String?,
        var loginStatus: Boolean = false
): BaseBean()
