/*
 * Base fragment that replaces layoutReference inflation with a subclass-supplied ViewBinding, held
 * only between onCreateView and onDestroyView.
 */
package com.garrezo.neufmois.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBoundFragment<VB: ViewBinding> : BaseFragment() {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateViewBinding(inflater, container)
        return binding.root
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view because the fragment can outlive it.
        _binding = null
    }
}
