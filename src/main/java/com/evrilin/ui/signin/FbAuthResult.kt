/*
 * Outcome of a Facebook login: the access token, the error, or a cancellation.
 */
package com.evrilin.ui.signin

import com.facebook.AccessToken
import com.facebook.FacebookException

sealed class FbAuthResult {
    data class Success(val token: AccessToken) : FbAuthResult()
    data class Error(val error: FacebookException) : FbAuthResult()
    object Cancel : FbAuthResult()
}
