/*
 * Lets a host pass an external provider's authorization code on to a screen that continues login.
 */
package com.garrezo.neufmois.account.presentation

interface ExternalLoginProviderInterface {
    fun continueLoginExternalLoginProvider(authCode: String)
}
