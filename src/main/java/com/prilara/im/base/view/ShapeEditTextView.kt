/*
 * Gives an AppCompatEditText a rounded-rectangle background with an optional border, taken from
 * ShapeView attributes. The constructors that receive an AttributeSet read those attributes into
 * fields and then turn the fields into a GradientDrawable, in that order. Both helpers are
 * private, so the shape is fixed once the view is inflated. A view built from a Context alone gets
 * no shape background.
 */
package com.prilara.im.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.prilara.im.base.R

class ShapeEditTextView : AppCompatEditText {
    private var radiusTopLeft = 0
    private var radiusTopRight = 0
    private var radiusBottomRight = 0
    private var radiusBottomLeft = 0
    private var solidColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var radius = 0
    /**
     * Always 0 in this class; any corner that still equals it after reading counts as unset.
     */
    private var defaultRadius = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        // This replaces any background the superclass set, including one declared in XML, even
        // when the fill is transparent and there is no stroke.
        applyShapeBackground()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        loadAttributes(attrs)
        applyShapeBackground()
    }

    private fun applyShapeBackground() {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The values come in pairs, an x and a y radius per corner, clockwise from top-left,
            // so every corner is circular.
            cornerRadii = floatArrayOf(
                radiusTopLeft.toFloat(), radiusTopLeft.toFloat(),
                radiusTopRight.toFloat(), radiusTopRight.toFloat(),
                radiusBottomRight.toFloat(), radiusBottomRight.toFloat(),
                radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat()
            )
            // The stroke is added only when its width is positive.
            if (strokeWidth > 0) {
                setStroke(strokeWidth, strokeColor)
            }
            setColor(solidColor)
        }
        background = drawable
    }

    @SuppressLint("CustomViewStyleable")
    private fun loadAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ShapeView).apply {
            try {
                // getDimensionPixelOffset truncates to whole pixels, so 7.6px becomes 7.
                radius = getDimensionPixelOffset(R.styleable.ShapeView_radius, defaultRadius)
                radiusTopLeft = getDimensionPixelOffset(
                    R.styleable.ShapeView_radiusTopLeft,
                    defaultRadius
                )
                radiusTopRight = getDimensionPixelOffset(
                    R.styleable.ShapeView_radiusTopRight,
                    defaultRadius
                )
                radiusBottomRight = getDimensionPixelOffset(
                    R.styleable.ShapeView_radiusBottomRight,
                    defaultRadius
                )
                radiusBottomLeft = getDimensionPixelOffset(
                    R.styleable.ShapeView_radiusBottomLeft,
                    defaultRadius
                )
                solidColor = getColor(R.styleable.ShapeView_solidColor, Color.TRANSPARENT)
                strokeWidth = getDimensionPixelOffset(R.styleable.ShapeView_strokeWidth, 0)
                strokeColor = getColor(R.styleable.ShapeView_strokeColor, Color.TRANSPARENT)
                // Corners left at the default fall back to the common radius
                if (defaultRadius == radiusTopLeft) radiusTopLeft = radius
                if (defaultRadius == radiusTopRight) radiusTopRight = radius
                // Example: radius=10px and radiusBottomRight=0 (explicit or missing) gives a 10px
                // bottom-right corner.
                if (defaultRadius == radiusBottomRight) radiusBottomRight = radius
                if (defaultRadius == radiusBottomLeft) radiusBottomLeft = radius
            } finally {
                // The TypedArray is recycled even when a read fails.
                recycle()
            }
        }
    }
}
