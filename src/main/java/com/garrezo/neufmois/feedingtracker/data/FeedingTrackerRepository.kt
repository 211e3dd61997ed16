package com.garrezo.neufmois.feedingtracker.data

/**
 * Top-level constant, so any file in this package can use it unqualified.
 */
const val directoryName = "MealsJson"
