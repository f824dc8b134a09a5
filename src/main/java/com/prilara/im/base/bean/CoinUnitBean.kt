/*
 * Data class wrapping one mutable code string on top of BaseBean.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class CoinUnitBean(var code: String) : BaseBean()
