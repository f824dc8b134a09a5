/*
 * Launches a request in a new coroutine, calling start before it and end after it, and routes the
 * outcome to result or fail. loadRequest checks the status of the returned Box, while
 * loadRequestOriginal hands back any value as a success.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> CoroutineScope.loadRequest(
    start: () -> Unit = {},
    request: suspend CoroutineScope.() -> Box<T>,
    result: (data: T) -> Unit,
    fail: (error: String) -> Unit = { _ -> },
    end: () -> Unit = {},
): Unit {
    launch {
        try {
            start()
            val data = request()
            // Only an index equal to ResultStatus.SUCCESS.code counts as success; any other index
            // passes the Box's label to fail.
            if (data.index == ResultStatus.SUCCESS.code) {
                result(data.value)
            } else {
                fail(data.label)
            }
        } catch (e: Exception) {
            fail(e.message?:"")
        } finally {
            end()
        }
    }
}

fun <T> CoroutineScope.loadRequestOriginal(
    start: () -> Unit = {},
    request: suspend CoroutineScope.() -> T,
    result: (data: T) -> Unit,
    fail: (error: String) -> Unit = { _ ->},
    end: () -> Unit = {},
): Unit {
    launch {
        try {
            start()
            val data = request()
            // The value is passed on with no status check.
            result(data)
        } catch (e: java.lang.Exception) {
            fail(e.message?:"")
        } finally {
            end()
        }
    }
}
