/*
 * A custom action bar that inflates one layout into itself and switches between three modes: a
 * back group, a cancel text, and left and right menu buttons. Turning a mode on hides the other
 * two modes' views, while turning it off hides only its own views and leaves the rest as they
 * were. The listener setters look up views by id on each call and attach handlers; only
 * setBackClickListener also changes visibility. The middle button is never shown or hidden here.
 */
package com.garrezo.neufmois.app.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.garrezo.neufmois.R

class CustomActionBar: LinearLayout {

    constructor(context: Context): super(context) {
        inflate(context, R.layout.custom_actionbar, this)
    }

    /**
     * This constructor is the one used when the bar is declared in an XML layout.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflate(context, R.layout.custom_actionbar, this)
    }

    /**
     * Showing the back group hides the menu buttons and the cancel text.
     */
    fun setBackButtonVisible(visible: Boolean) {
        if (visible) {
            findViewById<Group>(R.id.group_nav_back).visibility = View.VISIBLE
            findViewById<View>(R.id.ic_nav_right_button).visibility = View.GONE
            findViewById<View>(R.id.ic_nav_left_button).visibility = View.GONE
            findViewById<TextView>(R.id.ic_nav_cancel).visibility = View.GONE
        } else {
            // Hiding the back group does not bring back any other mode.
            findViewById<Group>(R.id.group_nav_back).visibility = View.GONE
        }
    }

    /**
     * Showing the menu buttons hides the back group and the cancel text; hiding them touches
     * nothing else.
     */
    fun setMenuButtonsVisible(visible: Boolean) {
        if (visible) {
            findViewById<Group>(R.id.group_nav_back).visibility = View.GONE
            findViewById<View>(R.id.ic_nav_right_button).visibility = View.VISIBLE
            findViewById<View>(R.id.ic_nav_left_button).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ic_nav_cancel).visibility = View.GONE
        } else {
            findViewById<View>(R.id.ic_nav_right_button).visibility = View.GONE
            findViewById<View>(R.id.ic_nav_left_button).visibility = View.GONE
        }
    }

    /**
     * Registering a back handler also switches the bar into back mode, which hides the menu and
     * cancel views.
     */
    fun setBackClickListener(l: (View) -> Unit) {
        findViewById<View>(R.id.view_nav_back).setOnClickListener(l)
        setBackButtonVisible(true)
    }

    /**
     * Showing the cancel text hides the menu buttons and the back group.
     */
    fun setCancelButtonVisible(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(R.id.ic_nav_cancel).visibility = View.VISIBLE
            findViewById<View>(R.id.ic_nav_right_button).visibility = View.GONE
            findViewById<View>(R.id.ic_nav_left_button).visibility = View.GONE
            findViewById<Group>(R.id.group_nav_back).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.ic_nav_cancel).visibility = View.GONE
        }
    }

    fun setCancelClickListener(l: (View) -> Unit) {
        findViewById<TextView>(R.id.ic_nav_cancel).setOnClickListener(l)
    }

    /**
     * Each of the left and right buttons has two overloads, one taking a View.OnClickListener and
     * one taking a Kotlin lambda.
     */
    fun setLeftClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.ic_nav_left_button).setOnClickListener(listener)
    }

    fun setLeftClickListener(l: (View) -> Unit) {
        findViewById<View>(R.id.ic_nav_left_button).setOnClickListener(l)
    }

    fun setRightClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.ic_nav_right_button).setOnClickListener(listener)
    }

    fun setRightClickListener(l: (View) -> Unit) {
        findViewById<View>(R.id.ic_nav_right_button).setOnClickListener(l)
    }

    fun setMiddleClickListener(l: (View) -> Unit) {
        findViewById<View>(R.id.ic_nav_middle_button).setOnClickListener(l)
    }
}
