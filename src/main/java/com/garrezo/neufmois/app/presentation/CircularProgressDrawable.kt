/*
 * Paints three layers with one Paint, each over the last: a full disc, a ring arc and a centre
 * disc, all sized from the bounds. Builder fixes colours, ring width and scale; only progress
 * changes later, and setting it redraws through invalidateSelf.
 */
package com.garrezo.neufmois.app.presentation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A disc filled with the outline colour, a ring arc that runs from the top over progress × 360
 * degrees (counter-clockwise when negative), and a centre disc scaled inside the ring. progress is
 * animatable by name ("progress").
 */
class CircularProgressDrawable private constructor(
    private val ringWidth: Int,
    private val ringColor: Int,
    private val outlineColor: Int,
    private val centerColor: Int,
    private val innerCircleScale: Float
) : Drawable() {

    /**
     * draw resets style and colour before each layer; setAlpha and setColorFilter act on this one
     * Paint and so on all layers.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()

    var progress: Float = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // The shorter side decides, so 100×60 bounds give radius 30.
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()

        paint.style = Paint.Style.FILL
        paint.color = outlineColor
        canvas.drawCircle(cx, cy, radius, paint)

        // A stroke is centred on its path, so the path sits half a ring width inside the edge:
        // radius 30 and ringWidth 8 put it at 26, painting 22 to 30.
        val ringRadius = radius - ringWidth / 2f
        arcBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringWidth.toFloat()
        paint.color = ringColor
        // -90 starts at the top; progress 0.25 sweeps 90 degrees clockwise, and 1 or more draws a
        // full circle.
        canvas.drawArc(arcBounds, -90f, progress * 360f, false, paint)

        paint.style = Paint.Style.FILL
        paint.color = centerColor
        // With the same numbers and scale 1, the radius is 22, meeting the ring's inner edge.
        canvas.drawCircle(cx, cy, (radius - ringWidth) * innerCircleScale, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder {
        private var ringWidth = 0
        private var ringColor = Color.BLACK
        private var outlineColor = Color.TRANSPARENT
        private var centerColor = Color.TRANSPARENT
        private var innerCircleScale = 1f

        fun setRingWidth(width: Int) = apply { ringWidth = width }
        fun setRingColor(color: Int) = apply { ringColor = color }
        fun setOutlineColor(color: Int) = apply { outlineColor = color }
        fun setCenterColor(color: Int) = apply { centerColor = color }
        fun setInnerCircleScale(scale: Float) = apply { innerCircleScale = scale }

        fun create() = CircularProgressDrawable(ringWidth, ringColor, outlineColor, centerColor, innerCircleScale)
    }
}
