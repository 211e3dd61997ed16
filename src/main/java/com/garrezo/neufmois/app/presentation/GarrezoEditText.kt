/*
 * Inflates a label and an editable field into this layout and sets both up from the view's XML
 * attributes, handing callers the inner EditText and its content as a plain string.
 */
package com.garrezo.neufmois.app.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrezo.neufmois.R

class GarrezoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val field: EditText

    init {
        // Indexes are positions in R.styleable.GarrezoEditText: 0 is focusable (default true), 1 is
        // input type (default 0), 2 is the label.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.GarrezoEditText, 0, 0)
        val inputType = attributes.getInt(1, 0)
        val focusable = attributes.getBoolean(0, true)
        val textRes = attributes.getResourceId(2, 0)
        val label = attributes.getText(2)
        attributes.recycle()

        // Inflating with attachToRoot true makes the layout's views direct children, so the casts
        // below rely on the label being child 0 and the field child 1.
        LayoutInflater.from(context).inflate(R.layout.view_garrezo_edittext, this, true)
        (getChildAt(0) as TextView).apply {
            // A label resource id wins over plain attribute text; with neither set, the label text
            // ends up null.
            if (textRes > 0) {
                setText(textRes)
            } else {
                text = label
            }
        }
        field = (getChildAt(1) as EditText).apply {
            setInputType(inputType)
            setFocusable(focusable)
            // Forward clicks on the inner field to this view's own listener
            setOnClickListener { this@GarrezoEditText.callOnClick() }
        }
    }

    var text: String
        get() = this.field.text.toString()
        set(value) {this.field.setText(value)}

}
