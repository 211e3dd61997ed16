package com.garrezo.neufmois.app.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws the drawable behind the spanned text, as wide as the text and as tall as the line.
 */
class BackgroundDrawableSpan(private val drawable: Drawable) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        drawable.setBounds(x.toInt(), top, (x + paint.measureText(text, start, end)).toInt(), bottom)
        drawable.draw(canvas)
        canvas.drawText(text ?: return, start, end, x, y.toFloat(), paint)
    }
}
