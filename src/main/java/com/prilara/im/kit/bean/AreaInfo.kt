package com.prilara.im.kit.bean

import app.ui.oO000o00

/**
 * vcAreaId must equal a code from CertificationDetailBean.areaCode exactly, with no trimming.
 */
data class AreaInfo(
    val vcAreaId: String,
    val vcName: String,
) : oO000o00()
