/*
 * Runs the Facebook read-permission login and delivers its outcome as a flow. login logs out any
 * active token, starts the login and returns the flow. The host must pass its activity results to
 * onActivityResult, which feeds the shared CallbackManager. That manager then invokes the callback
 * registered while the flow is collected.
 */
package com.evrilin.ui.signin

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evrilin.ex.safeOffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FbAuthManager {

    /**
     * Both lazies take no lock, so first access should happen from a single thread.
     */
    private val cm: CallbackManager by lazy(LazyThreadSafetyMode.NONE) { CallbackManager.Factory.create() }
    private val lm: LoginManager by lazy(LazyThreadSafetyMode.NONE) { LoginManager.getInstance() }

    /**
     * The flow is cold: the callback is registered only while a collector is active, so collection
     * must start before the activity result arrives. Closing or cancelling unregisters the
     * callback.
     */
    private fun loginFlow(): Flow<FbAuthResult> = callbackFlow {
        lm.registerCallback(cm, facebookCallback())
        awaitClose { lm.unregisterCallback(cm) }
    }

    fun login(fragment: Fragment, permissions: Collection<String>): Flow<FbAuthResult> {
        val flow = loginFlow()
        tryLogout()
        lm.logInWithReadPermissions(fragment, permissions)
        return flow
    }

    fun tryLogout() {
        if (AccessToken.isCurrentAccessTokenActive()) {
            lm.logOut()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cm.onActivityResult(requestCode, resultCode, data)
    }

    private fun ProducerScope<FbAuthResult>.facebookCallback(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult) {
                safeOffer(FbAuthResult.Success(loginResult.accessToken))
                channel.close()
            }

            override fun onError(exception: FacebookException) {
                safeOffer(FbAuthResult.Error(exception))
                cancel(CancellationException("Facebook API error", exception))
            }

            override fun onCancel() {
                safeOffer(FbAuthResult.Cancel)
                cancel(CancellationException("Facebook login cancelled"))
            }
        }
    }

}
