/*
 * Base fragment that inflates the layout named by layoutReference and forwards onPause, onStop,
 * onDestroyView and onDestroy to an RxLifecycleDelegate, exposed to subclasses through lifecycle.
 */
package com.garrezo.neufmois.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import rx.Observable

abstract class BaseFragment : Fragment() {
    private val rxLifecycleDelegate = RxLifecycleDelegate()

    protected fun lifecycle(lc: RxLifecycleDelegate.LifecycleEvent): Observable<RxLifecycleDelegate.LifecycleEvent> = rxLifecycleDelegate.lifecycle(lc)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null layoutReference falls back to Fragment's default view creation; otherwise the
        // layout is inflated with attachToRoot false, leaving the container to the fragment
        // manager.
        return if (layoutReference != null) {
            inflater.inflate(layoutReference!!, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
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

    override fun onDestroyView() {
        super.onDestroyView()
        rxLifecycleDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxLifecycleDelegate.onDestroy()
    }

    /**
     * Subclasses must supply it; null means no layout is inflated here.
     */
    abstract val layoutReference: Int?

    /**
     * The activity this fragment is attached to, or null once detached.
     */
    val lifecycleActivity get() = activity
}
