/*
 * Holds one area's id and name, which getAreaNames matches against area codes.
 */
package com.prilara.im.kit.bean

import com.prilara.im.base.BaseBean

data class AreaInfo(
    val vcAreaId: String,
    val vcName: String,
) : BaseBean()
