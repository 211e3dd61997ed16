/*
 * Sealed set of actions; SendVideo carries only a type string.
 */
package com.garrezo.neufmois.base.domain

sealed class Action {
  data class SendVideo(val typeString: String) : Action()
}
