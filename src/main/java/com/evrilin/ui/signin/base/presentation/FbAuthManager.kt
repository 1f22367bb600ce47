/*
 * Wraps Facebook login as a one-shot Flow of results. signIn builds a callback flow, logs out any
 * prior session and starts login. The result arrives only after the host passes activity results
 * to onActivityResult, which feeds the shared callback manager. The callback stays registered only
 * while the flow is collected.
 */
package com.evrilin.ui.signin.base.presentation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.safeOffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FbAuthManager {

    private val cm by fastLazy { CallbackManager.Factory.create() }
    private val lm by fastLazy { LoginManager.getInstance() }

    private fun signInFlow(): Flow<FbAuthResult> = callbackFlow {
        lm.registerCallback(cm, facebookCallback())
        awaitClose { lm.unregisterCallback(cm) }
    }

    fun signIn(
        fragment: Fragment,
        permissions: Collection<String>,
    ): Flow<FbAuthResult> {
        val signInFlow = signInFlow()
        // Logging out first means logIn never reuses an already active session.
        trySignOut()
        lm.logIn(fragment, permissions)
        return signInFlow
    }

    fun trySignOut() {
        lm.logOut()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cm.onActivityResult(requestCode, resultCode, data)
    }

    private fun ProducerScope<FbAuthResult>.facebookCallback() = object: FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
            safeOffer(FbAuthResult.Success(result.accessToken))
            // Closing the channel after the single success ends collection normally and runs the
            // unregister in awaitClose.
            channel.close()
        }

        override fun onError(error: FacebookException) {
            safeOffer(FbAuthResult.Error(error))
            // Cancelling the producer ends the flow with the error as cause, after the Error
            // result is offered.
            cancel(CancellationException("Facebook API error", error))
        }

        override fun onCancel() {
            safeOffer(FbAuthResult.Cancel)
            cancel(CancellationException("Facebook login cancelled"))
        }
    }
}
