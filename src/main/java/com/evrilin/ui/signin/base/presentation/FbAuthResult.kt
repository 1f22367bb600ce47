/*
 * Outcome of a Facebook login: a granted access token, user cancellation, or a Facebook SDK error.
 */
package com.evrilin.ui.signin.base.presentation

import com.facebook.AccessToken
import com.facebook.FacebookException

sealed class FbAuthResult {
    data class Success(val token: AccessToken) : FbAuthResult()
    object Cancel : FbAuthResult()
    data class Error(val error: FacebookException) : FbAuthResult()
}
