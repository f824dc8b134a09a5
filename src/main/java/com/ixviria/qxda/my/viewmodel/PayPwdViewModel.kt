/*
 * submitPassword picks which password to encrypt from passwordSet. When it is set, the stored
 * password field is used; otherwise putEncryptedPassword encrypts the argument. Both paths call
 * beginRequest first and build a map with a single pwd entry holding the RsaUtils.encrypt result
 * under KitConfig.SERVICE_PUBLIC_KEY, and the map stays local to the method.
 */
package com.ixviria.qxda.my.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.prilara.im.base.utils.RsaUtils
import com.prilara.im.base.viewmodel.BaseVMViewModel
import com.prilara.im.kit.KitConfig

/**
 * ============================================================================
 * 【功能】支付密码 ViewModel，使用 RSA 公钥加密密码并组装请求参数。
 * ============================================================================
 */
class PayPwdViewModel : BaseVMViewModel() {

    var errorMessage: ObservableField<String> = ObservableField()
    var loading: ObservableBoolean = ObservableBoolean(false)
    var password: String = ""
    var passwordSet: Boolean = false

    /**
     * 【功能】使用 RSA 公钥加密密码并组装请求参数。
     */
    fun submitPassword(newPassword: String, context: Context) {
        beginRequest()
        // passwordSet must be assigned before calling; newPassword is ignored on this branch.
        if (passwordSet) {
            // 已设置时：加密 password 组装参数
            val postData = mutableMapOf(
                "pwd" to RsaUtils.encrypt(password, KitConfig.SERVICE_PUBLIC_KEY),
            )
           return
        }
        // 未设置时：加密新密码组装参数
        putEncryptedPassword(newPassword, context)
    }

    /**
     * 【功能】将密码 RSA 加密后放入参数 Map。
     */
    private fun putEncryptedPassword(pwd: String, context: Context) {
        val encrypt = RsaUtils.encrypt(pwd, KitConfig.SERVICE_PUBLIC_KEY)
        val postData = mutableMapOf(
            "pwd" to encrypt,
        )
    }
}
