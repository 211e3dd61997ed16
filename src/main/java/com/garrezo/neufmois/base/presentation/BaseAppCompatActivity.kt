/*
 * Base activity that forwards onPause, onStop and onDestroy to an RxLifecycleDelegate, whose
 * lifecycle observable subclasses can filter, and offers a lazily built loading dialog plus
 * keyboard hiding.
 */
package com.garrezo.neufmois.base.presentation

import android.app.ProgressDialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import rx.Observable

abstract class BaseAppCompatActivity : AppCompatActivity() {

    private val rxLifecycleDelegate = RxLifecycleDelegate()
    /**
     * Set inside the lazy initializer, so it turns true only once the dialog has actually been
     * built.
     */
    private var mProgressCreated = false
    private val mProgress : ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setTitle(R.string.general_loading)
            setMessage(getString(R.string.general_please_wait))
            mProgressCreated = true
        }
    }

    override fun onPause() {
        super.onPause()
        rxLifecycleDelegate.onPause()
    }

    override fun onStop() {
        super.onStop()
        rxLifecycleDelegate.onStop()
    }

    override fun onDestroy() {
        // Checking the flag avoids building a dialog merely to dismiss it, and dismissing before
        // super.onDestroy keeps it from being left showing once the activity is gone.
        if (mProgressCreated) mProgress.dismiss()
        super.onDestroy()
        rxLifecycleDelegate.onDestroy()
    }

    protected fun lifecycle(filterOn: RxLifecycleDelegate.LifecycleEvent): Observable<RxLifecycleDelegate.LifecycleEvent> = rxLifecycleDelegate.lifecycle(filterOn)

    /**
     * The first call builds the dialog even when loading is false, in which case it is dismissed
     * without ever having been shown.
     */
    protected fun setLoading(loading: Boolean) {
        if (loading) {
            mProgress.show()
        } else {
            mProgress.dismiss()
        }
    }

    fun closeKeyboard() {
        // this will give us the view
        // which is currently focus
        // in this layout
        val view: View? = currentFocus
        // if nothing is currently
        // focus then this will protect
        // the app from crash
        if (view != null) {
            // now assign the system
            // service to InputMethodManager
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Passing 0 requests the hide with no extra flags.
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
