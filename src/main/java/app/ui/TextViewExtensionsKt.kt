/*
 * Measures text with PrecomputedTextCompat off the main thread, then applies it on the main thread
 * and reports the view's resulting line count.
 */
package app.ui

import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// The pending measurement of each view; a newer call cancels it so older text is never applied.
private val pendingJobs = WeakHashMap<TextView, Job>()

fun TextView.observeLineCount(
    text: String,
    lineCount: (Int) -> Unit
) {
    // The weak reference lets the view be collected meanwhile; then nothing is applied and the
    // callback is skipped.
    val captureMainThreadRef = WeakReference(this)
    // Metrics are read on the calling thread from the view's current settings.
    val params = TextViewCompat.getTextMetricsParams(this)

    pendingJobs[this]?.cancel()
    pendingJobs[this] = GlobalScope.launch(Dispatchers.Default) {
        val precompute = PrecomputedTextCompat.create(text, params)
        // Being a child of the stored job, this is cancelled too by a newer call.
        launch(Dispatchers.Main) {
            captureMainThreadRef.get()?.let { tv ->
                TextViewCompat.setPrecomputedText(tv, precompute)
                lineCount(tv.lineCount)
            }
        }
    }
}
