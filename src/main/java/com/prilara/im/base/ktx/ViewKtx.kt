package com.prilara.im.base.ktx

import android.os.SystemClock
import android.view.View

/** A click listener that lets through one click in each half second, so a double tap acts once. */
fun View.setDebounceClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            action(view)
        }
    }
}
