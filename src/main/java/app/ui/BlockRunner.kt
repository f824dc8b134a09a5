/*
 * Runs a suspending block against a live data from a coroutine scope and lets it be stopped after
 * a delay. maybeRun and cancel share runJob and cancelJob and must both be called on the main
 * thread. A maybeRun made before the timeout ends cancels the pending stop and keeps the running
 * block.
 */
package app.ui

import androidx.annotation.MainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlockRunner<T>(
    private val liveData: androidx.lifecycle.OooO0Oo<T>,
    private val block: suspend LiveDataScope<T>.() -> Unit,
    private val timeoutMillis: Long,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit
) {
    private var runJob: Job? = null
    private var cancelJob: Job? = null

    @MainThread
    fun maybeRun() {
        cancelJob?.cancel()
        cancelJob = null
        // runJob is not cleared when the block finishes, so once a run has been launched, maybeRun
        // launches nothing until the timed stop clears it.
        if (runJob != null) {
            return
        }
        runJob = scope.launch {
            val scope = LiveDataScopeImpl(liveData, coroutineContext)
            scope.block()
            // onDone is reached only when the block returns normally, not when it is cancelled or
            // throws.
            onDone()
        }
    }

    @MainThread
    fun cancel() {
        // cancelJob is set only by cancel and cleared by maybeRun, so two cancel calls without a
        // maybeRun between them throw.
        if (cancelJob != null) {
            error("Cancel call cannot happen without a maybeRun")
        }
        // Stop the running block if nothing observes the live data once the timeout has passed
        cancelJob = scope.launch(Dispatchers.Main.immediate) {
            delay(timeoutMillis)
            if (!liveData.OooO0oo()) {
                runJob?.cancel()

                // Clearing runJob lets the next maybeRun start the block again from the beginning.
                runJob = null
            }
        }
    }
}
