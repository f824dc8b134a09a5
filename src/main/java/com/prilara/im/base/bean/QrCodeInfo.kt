/*
 * Holds QR screen data for either a single user or a group, with every field nullable except the
 * personal-QR flag. The accessor methods map screen names onto the stored fields: a background URL
 * lands in avatar, an account in tip and prompt text in qrTip. Each setter and its getter
 * therefore share one field.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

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
): BaseBean() {
    // The names the QR screen reads and writes these fields under.
    fun setBgUrl(url: String?) { avatar = url }
    fun getAvatarUrl(): String? = avatar
    fun setQrValue(value: String?) { qrCodeValue = value }
    fun getQrValue(): String? = qrCodeValue
    fun setLogo(url: String?) { logoUrl = url }
    /**
     * The account stored here is what getTipText returns.
     */
    fun setUserAccount(account: String?) { tip = account }
    fun getTipText(): String? = tip
    fun setPromptText(text: String?) { qrTip = text }
    fun getQrTipText(): String? = qrTip
    fun setQrCode4UserFlag(flag: Boolean) { isQrCode4User = flag }
    fun isQrCode4UserFlag(): Boolean = isQrCode4User
    fun getUserIdValue(): String? = userId
}
