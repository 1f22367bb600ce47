/*
 * Joins the Facebook sign-in callbacks with navigation dispatch and adds an invoke operator, so a
 * holder can call the delegate like a function.
 */
package com.evrilin.ui.signin.connect.instagram

import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.ui.signin.base.presentation.FbAuthResult

interface SignInWithFacebookDelegate :
    SignInWithFacebookCallbacks,
    NavigationDispatcherDelegate {
    operator fun invoke()

    override fun onExistingAccountScreenShown()

    override fun onFacebookSdkResult(result: FbAuthResult)
}
