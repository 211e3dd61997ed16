package com.garrezo.neufmois.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A drawer whose first child is its handle and whose other children are its content, laid out
 * along the LinearLayout orientation: the content sits below, above or beside the handle as the
 * children are ordered. A tap on the handle opens or closes it; it starts closed.
 */
class MultiDirectionSlidingDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnDrawerOpenListener {
        fun onDrawerOpened()
    }

    fun interface OnDrawerCloseListener {
        fun onDrawerClosed()
    }

    private var openListener: OnDrawerOpenListener? = null
    private var closeListener: OnDrawerCloseListener? = null

    var isOpened = false
        private set

    fun setOnDrawerOpenListener(listener: OnDrawerOpenListener?) {
        openListener = listener
    }

    fun setOnDrawerCloseListener(listener: OnDrawerCloseListener?) {
        closeListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.setOnClickListener { if (isOpened) close() else open() }
        showContent(false)
    }

    fun open() {
        isOpened = true
        showContent(true)
        openListener?.onDrawerOpened()
    }

    fun close() {
        isOpened = false
        showContent(false)
        closeListener?.onDrawerClosed()
    }

    private fun showContent(visible: Boolean) {
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
