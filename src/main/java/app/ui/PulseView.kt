/*
 * Makes a frame layout pulse its scale and alpha together in an endless loop. The loop starts at
 * construction, is cancelled on detach and is restarted on the next attach.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class PulseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val scaleRange = 0.7f..1.3f
    private var animator: ValueAnimator? = null

    init {
        startPulse()
    }

    private fun startPulse() {
        // The keyframes run 0.7 to 1.3 and back to 0.7 over 2000 ms, so the reversed repeats trace
        // the same path.
        animator = ValueAnimator.ofFloat(scaleRange.start, scaleRange.endInclusive, scaleRange.start).apply {
            duration = 2000
            // A repeat count of -1 is ValueAnimator.INFINITE.
            repeatCount = -1
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                scaleX = value
                scaleY = value
                // Alpha takes the scale value, so the view is least opaque when it is smallest.
                alpha = value
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once cancel has run, isStarted is false, so the loop restarts from 0.7; a running
        // animator is left alone.
        if (animator?.isStarted == false) animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
