/*
 * Key type for the preference delegates, which use its string rawValue as the stored entry name.
 */
package com.garrezo.neufmois.base.data

import com.garrezo.neufmois.base.util.RawRepresentable

interface SharedPreferencesKey : RawRepresentable<String>
