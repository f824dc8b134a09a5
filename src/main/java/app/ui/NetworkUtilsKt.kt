/*
 * Runs a request on the IO dispatcher inside the ViewModel's coroutine scope and sends the outcome
 * to callbacks. request unwraps a CommonRsp: it calls result with the model on success and fail
 * with a StatusResult otherwise. requestOriginal passes the raw value straight to result. In both,
 * start runs first, any Exception goes to fail, and end runs last through finally.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilara.im.base.bean.CommonRsp
import com.prilara.im.kit.net.base.StatusResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> ViewModel.request(
    start: (() -> Unit)? = null,
    request: suspend CoroutineScope.() -> CommonRsp<T>,
    result: (T) -> Unit,
    fail: ((StatusResult) -> Unit)? = null,
    end: (() -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            start?.invoke()
            val response = withContext(Dispatchers.IO){
                request()
            }

            if (response != null) {
                if (response.isSuccess) {
                    result(response.model)
                } else {
                    fail?.invoke(
                        StatusResult(response.code, response.message)
                    )
                }
            } else {
                fail?.invoke(
                    StatusResult.failResultForNullResponse()
                )
            }
        } catch (e: Exception) {
            // A null or empty message falls back to the predefined exception result, so fail
            // always gets a StatusResult.
            if (!e.message.isNullOrEmpty()) {
                fail?.invoke(StatusResult(e.message))
            } else {
                fail?.invoke(
                    StatusResult.failResultForExceptionNull()
                )
            }
        } finally {
            // Runs after success, failure or exception alike, so it can undo what start set up.
            end?.invoke()
        }
    }
}

fun <T> ViewModel.requestOriginal(
    start: () ->Unit = { },
    request: suspend CoroutineScope.() -> T,
    result: (T) -> Unit,
    fail: (String) -> Unit = {},
    end: ()-> Unit = {}
) {
    viewModelScope.launch {
        try {
            start.invoke()
            val data = withContext(Dispatchers.IO) { request() }
            result(data)
        } catch (e: Exception) {
            // A null message reaches fail as an empty string.
            fail(e.message?:"")
        } finally {
            end.invoke()
        }
    }
}
