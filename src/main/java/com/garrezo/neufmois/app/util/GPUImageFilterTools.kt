package com.garrezo.neufmois.app.util

import jp.co.cyberagent.android.gpuimage.GPUImageFilter

object GPUImageFilterTools {

    /**
     * Sets a filter's strength from a percentage (100 is a blur of one pixel); filters without a
     * strength are left as they are.
     */
    class FilterAdjuster(private val filter: GPUImageFilter) {
        fun adjust(percentage: Int) {
            (filter as? GPUImageFastPseudoGaussianBlurFilter)?.setBlurSize(percentage / 100f)
        }
    }
}
