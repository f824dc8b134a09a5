/*
 * Describes an error by code and message, flags whether it came from the server, and says whether
 * the caller should finish or show a toast. Two factories build the client and server variants.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class ErrorInfo(
    val isServerError: Boolean,
    val code: Int,
    val msg: String,
    val isFinish: Boolean = false,
    val isShowToast: Boolean = true
) : BaseBean() {

    companion object {
        /**
         * A null code becomes 0 and a null msg becomes "". The toast is off by default here,
         * though the constructor defaults it on.
         */
        fun createClientError(
            code: Int? = 10001,
            msg: String? = "token login is exception",
            isFinish: Boolean = false,
            isShowToast: Boolean = false
        ) = ErrorInfo(false, code ?: 0, msg ?: "", isFinish, isShowToast)

        /**
         * Same as createClientError, except isServerError is true.
         */
        fun createServerError(
            code: Int? = 10001,
            msg: String? = "server result is null",
            isFinish: Boolean = false,
            isShowToast: Boolean = false
        ) = ErrorInfo(true, code ?: 0, msg ?: "", isFinish, isShowToast)
    }
}
