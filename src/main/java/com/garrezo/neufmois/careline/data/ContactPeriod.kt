/*
 * Contact time windows, each with the label joined into callback-time requests.
 */
package com.garrezo.neufmois.careline.data

enum class ContactPeriod(val stringId: String) {
	EarlyMorning("<8h"),
	Morning("8h-11h"),
	Noon("11h-14h"),
	EarlyAfternoon("14h-17h"),
	LateAfternoon("17h-20h"),
	Evening("20h-23h"),
	Night(">23h")
}
