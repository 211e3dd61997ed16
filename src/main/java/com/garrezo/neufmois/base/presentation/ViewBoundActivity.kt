/*
 * Base activity that builds its view from a subclass-supplied ViewBinding during onCreate and
 * makes the binding's root the content view.
 */
package com.garrezo.neufmois.base.presentation

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class ViewBoundActivity<VB : ViewBinding> : BaseAppCompatActivity() {

      protected lateinit var binding : VB

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = inflateViewBinding()
            setContentView(binding.root)
      }

      abstract fun inflateViewBinding(): VB
}
