package app.ui

import android.view.View

/** Click listener in the form the Kotlin screens call: `view.onClick { ... }`. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
