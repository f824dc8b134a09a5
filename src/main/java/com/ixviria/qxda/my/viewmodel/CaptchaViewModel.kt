/*
 * Holds the observable state of a captcha form and runs a 60-second resend countdown. sendCaptcha
 * calls beginRequest and then requestCaptcha. On success it starts the countdown and dismisses
 * loading; on failure it dismisses loading and toasts the message. startCountDown seeds
 * countDownSeconds, and a coroutine from launchTask collects the countDown flow, which reads that
 * same field on each loop, so the field both drives and receives the count.
 */
package com.ixviria.qxda.my.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.prilara.im.app.AppContextHolder
import com.prilara.im.base.bean.ErrorInfo
import com.prilara.im.base.utils.ToastUtils
import com.prilara.im.base.viewmodel.BaseVMViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CaptchaViewModel : BaseVMViewModel() {

    /** 倒计时秒数 */
    var countDownSeconds = ObservableField(0)
    var sendEnabled = ObservableField(false)
    var phoneInput = ObservableField<String>()
    var captchaCode = ""
    var countryCode = "+855"
    var countDownVisibility = ObservableInt(0)

    val codeError = ObservableField("")
    val phoneError = ObservableField("")

    /** 错误信息 LiveData */
    var errorInfo = MutableLiveData<ErrorInfo?>(null)

    fun showMessage(context: Context, content: String) {
    }

    /**
     * 输入框内容变化回调，内容不足 6 位时清空 codeError。
     */
    fun onInputChanged(changeText: String) {
        // A length under 6 clears codeError: "12345" clears it, "123456" leaves it; a null value
        // counts as length 0.
        phoneError.set(changeText)
        if ((phoneError.get()?.length ?: 0) < 6) {
            codeError.set("")
        }
    }

    /**
     * 发送验证码：成功后开始倒计时，失败时提示错误信息。
     */
    fun sendCaptcha(

    ) {
        beginRequest()
        requestCaptcha(
            onSuccess = {
                startCountDown()
                dismissLoading()
            },
            onFail = { message ->
                dismissLoading()
                ToastUtils.showToast(AppContextHolder.getAppContext(),message)
            }
        )
    }

    /**
     * @param onSuccess 验证码发送成功后回调
     * @param onFail 发送失败后回调，参数可用于展示错误
     */
    fun requestCaptcha(
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
    ) {
    }

    fun startCountDown() {
        // 倒计时逻辑：共 60 秒，每秒减 1
        countDownSeconds.set(60)
        launchTask {
            countDown().collect { value ->
                if (value >= 0) {
                    // Each tick stores value - 1: the first emission, one second after seeding, is
                    // 60, so the field becomes 59; when 1 is emitted it becomes 0 and the loop in
                    // countDown stops.
                    countDownSeconds.set(value - 1)
                }
            }
        }
    }

    /**
     * 倒计时 Flow：剩余秒数大于 0 时，每隔 1 秒发送当前剩余秒数。
     */
    private fun countDown(): Flow<Int> = flow {
        // The !! requires the field never to hold null.
        while (countDownSeconds.get()!! > 0) {
            delay(1000)
            emit(countDownSeconds.get()!!)
        }
    }
}
