/*
 * Carries one gift transaction (sender, recipient, gift, price, fee rate, received amount, order)
 * and formats its creation date for display.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Callers must pass orderId, userName and orderStatus because they have no defaults; only orderId
 * must be non-null.
 */
data class GiftRecordBean constructor(
    var id: String? = null,
    var userId: String? = null,
    var userInfoId: String? = null,
    var giftQuantity: Int = 0,
    var giftName: String? = null,
    var giftIcon: String? = null,
    var giftCode: String? = null,
    var giftPrice: BigDecimal = BigDecimal.ZERO,
    var priceCurrency: String? = null,
    var giftFeeRate: String? = null,
    var receivedCurrency: String? = null,
    var receivedAmount: BigDecimal? = null,
    var recipientUserId: String? = null,
    var recipientUserInfoId: String? = null,
    var groupId: String? = null,
    var createAt: Date? = null,
    var orderId: String,
    var userName: String?,
    var orderStatus: Int?,
) : BaseBean() {

    fun formatCreateAt(): String {
        // A null createAt gives an empty string; otherwise it uses year/month/day with slashes in
        // the default time zone.
        return if (createAt == null) "" else SimpleDateFormat("yyyy/MM/dd").format(createAt!!)
    }

}
