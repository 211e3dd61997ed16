/*
 * Holds the outcomes the first-start controller reports. In the results with an error field, the
 * error is set only on failure, and the value is then null.
 */
package com.garrezo.neufmois.account.domain

import android.net.Uri
import com.garrezo.neufmois.app.api.CiamApiResponse
import com.garrezo.neufmois.base.domain.ResultType

sealed class FirstStartResult: ResultType {
  object SearchingUser: FirstStartResult()
  data class SearchedUser(val exists: Boolean?, val error: Throwable?): FirstStartResult()
  data class AuthorizedExternalLoginProvider(val connectionUri: Uri?): FirstStartResult()
  data class PreloginExternalLoginProvider(val ciamUser: CiamApiResponse.User?, val error: Throwable?): FirstStartResult()
}
