/*
 * Holds a gift record as display text; only giftType has no default and must be passed, and status
 * starts at 0.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class GiftRecordDo constructor(
    var id: String? = null,
    var title: String? = null,
    var giftImage: String? = null,
    var giftTime: String? = null,
    var orderId: String? = null,
    var giftNum: String? = null,
    var giftType: Int,
    var status: Int? = 0,
) : BaseBean()
