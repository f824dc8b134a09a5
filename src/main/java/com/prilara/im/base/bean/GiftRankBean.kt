/*
 * Mutable data class holding user fields, a string rank position and a BigDecimal amount.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean
import java.math.BigDecimal

data class GiftRankBean(
    var userId: String,
    var rankPosition: String,
    var portrait: String,
    var name: String,
    var amount: BigDecimal
) : BaseBean()
