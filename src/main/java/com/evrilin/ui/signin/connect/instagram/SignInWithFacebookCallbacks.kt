/*
 * Receives a Facebook SDK auth result and word that the existing-account screen was shown.
 */
package com.evrilin.ui.signin.connect.instagram

import com.evrilin.ui.signin.base.presentation.FbAuthResult

interface SignInWithFacebookCallbacks {
    fun onFacebookSdkResult(result: FbAuthResult)
    fun onExistingAccountScreenShown()
}
