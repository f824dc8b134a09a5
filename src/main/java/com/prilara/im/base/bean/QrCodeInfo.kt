package com.prilara.im.base.bean

import app.ui.BaseBean

/**
二维码信息，兼容多人和单个人的二维码
 */
data class QrCodeInfo(
    var userId: String? = null,
    var groupId: String? = null,
    var avatar: String? = null,
    var title: String? = null,
    var name: String? = null,// 名字
    var qrCodeValue: String? = null,// 二维码的值
    var logoUrl: String? = null,
    var tip: String? = null,
    var qrTip: String? = null,
    var isQrCode4User: Boolean = false,//标识是否是个人二维码
): BaseBean()
