/*
 * A frame layout that inflates a title layout into itself and shows one title text, hiding the
 * whole view when there is no title.
 */
package com.prilara.im.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.prilara.im.base.R

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var titleTextView: TextView?
    fun setTitle(title: String?) {
        // A null or empty title sets the view to GONE, but the text is still assigned.
        visibility = if (title == null || title.isEmpty()) GONE else VISIBLE
        titleTextView?.text = title
    }

    init {
        View.inflate(context, R.layout.view_title, this)
        titleTextView = findViewById(R.id.tv_title)
    }
}
