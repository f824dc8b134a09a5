/*
 * Holds the state of a verification screen that takes either an email address or a phone number.
 * The input listeners and clear methods update the data-binding fields. verifyEmail and
 * verifyPhone check the current text through checkInput before calling proceed. useBoundEmail and
 * useBoundPhone instead copy values from loginBindInfo and call proceed with no check, so
 * loginBindInfo should be posted before they run.
 */
package com.ixviria.qxda.my.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.prilara.im.base.bean.LoginBindInfo
import com.prilara.im.base.utils.UserUtils
import com.prilara.im.base.viewmodel.BaseVMViewModel
import com.ixviria.qixunda.R

class VerifyIdViewModel: BaseVMViewModel() {

    var loginBindInfo = MutableLiveData<LoginBindInfo?>(null)
    /**
     * 邮箱格式错误标记
     */
    var emailError = ObservableField(false)

    /**
     * 电子邮箱是否已输入
     */
    var emailHasInput = ObservableField(false)

    /**
     * 电子邮件地址
     */
    var email = ObservableField("")

    /**
     * 手机号
     */
    var phone = ObservableField("")

    var errorMessage = ObservableField("")

    var idNumber = ""

    /**
     * 邮件输入事件
     */
    var emailInputListener: (Context, String) -> Unit = { context, inputMsg ->
        onEmailInput(context, inputMsg)
    }

    /**
     * 电话输入事件
     */
    var phoneInputListener: (Context, String) -> Unit = { context, inputMsg ->
        onPhoneInput(context, inputMsg)
    }

    private fun withValidation(
        isPhone: Boolean,
        validationSuccess: () -> Unit,
        validationFailure: (msg: String) -> Unit
    ) {

    }

    /**
     * 检查用户输入
     */
    fun checkInput(isPhone: Boolean): Boolean {
        // A null field value is treated as empty text, so an unset phone counts as empty.
        return if (isPhone) {
            isPhoneNotEmpty(phone.get() ?: "")
        } else {
            validateEmail(email.get() ?: "")
        }
    }

    /**
     * 验证电子邮件
     *
     * @param email 电子邮件地址
     */
    fun validateEmail(email: String): Boolean {
        emailError.set(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        return emailError.get() ?: false
    }

    /**
     * 确保输入的电话号码不为空
     *
     * @param inputPhone 电话号码
     */
    fun isPhoneNotEmpty(inputPhone: String): Boolean = !TextUtils.isEmpty(inputPhone)

    // region 按钮事件
    /**
     * 清除电子邮箱
     */
    fun clearEmail(context: Context) {
        emailError.set(false)
        email.set("")
    }

    /**
     * 清除电话号码
     */
    fun clearPhone(context: Context) {
        phone.set("")
    }

    /**
     * 处理通过的检查
     */
    fun proceed(context: Context, isEmail: Boolean) {
    }

    /**
     * 检查输入的邮箱
     */
    fun verifyEmail(context: Context) {

        // checkInput(false) is true for a malformed email, so the message is set and proceed is
        // skipped.
        if (checkInput(false)) {
            errorMessage.set(context.getString(R.string.login_input_email_error))
            return
        }
        proceed(context, true)
    }

    /**
     * 检查输入的电话号码
     */
    fun verifyPhone(context: Context) {
        // Here the check is true when the number is non-empty; any non-empty text passes, since no
        // format is checked.
        if (!checkInput(true)) {
            return
        }
        proceed(context, false)
    }
    // endregion

    // region 绑定适配器

    fun onEmailInput(context: Context, inputMsg: String) {
        // The has-input flag follows each change, so deleting all text turns it off.
        emailHasInput.set(!TextUtils.isEmpty(inputMsg))
        email.set(inputMsg)
    }

    fun onPhoneInput(context: Context, inputMsg: String) {
        phone.set(inputMsg)
    }

    /**
     * 加载当前用户的默认电子邮件
     */
    fun loadDefaultEmail(context: Context) {
        email.set(UserUtils.getAccount(context))
    }
    // endregion

    /**
     * 使用绑定的邮箱继续验证
     */
    fun useBoundEmail(context: Context){
        // Nothing is validated here; if loginBindInfo holds null, null is written into email.
        email.set(loginBindInfo.value?.email)
        proceed(context, true)
    }

    /**
     * 使用绑定的手机号继续验证
     */
    fun useBoundPhone(context: Context){
        phone.set(loginBindInfo.value?.phone)
        proceed(context, false)
    }
}
