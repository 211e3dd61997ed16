/*
 * Two ways to register: classic or through an external provider.
 */
package com.garrezo.neufmois.account.presentation

enum class RegistrationType {
  CLASSIC,
  EXTERNAL_PROVIDER
}
