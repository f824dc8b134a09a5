/*
 * Immutable model of one top-up option, pairing a coin count with its price, discount and name
 * strings.
 */
package com.prilara.im.base.model

import app.ui.BaseModel

class TopUpInfo(
    val coinNum: Int,
    val amount: String,
    val discount: String,
    val lastPrice: String,
    val originalPrice: String,
    val name: String
) : BaseModel()
