/*
 * Runs Google sign-in from a Fragment in two stages and reports one GoogleAuthResult through the
 * onResult callback. signIn first asks Credential Manager for a Google credential; user
 * cancellation ends the flow as Cancelled, while success or any other failure moves on to
 * requestServerAuthCode. That method asks the Identity authorization client for offline access
 * with the openid, profile and email scopes, and either delivers the server auth code at once or
 * launches the returned pending intent through authLauncher, whose callback extracts the code.
 * Because authLauncher is registered at construction, the launcher has to be created through
 * registerForGoogleAuthResult while the fragment is being set up.
 */
package com.evrilin.ui.signin.base.presentation

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.timber.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoogleAuthLauncher private constructor(
    private val fragment: Fragment,
    private val onResult: (GoogleAuthResult) -> Unit,
) {

    companion object {

        /**
         * Must be called while the fragment is being created, for example from a property
         * initializer, since registering an activity result launcher after that point makes
         * registerForActivityResult throw IllegalStateException.
         */
        fun Fragment.registerForGoogleAuthResult(onResult: (GoogleAuthResult) -> Unit): GoogleAuthLauncher {
            return GoogleAuthLauncher(this, onResult)
        }

        private val DEFAULT_SCOPES = listOf(
            Scope("openid"),
            Scope("profile"),
            Scope("email"),
        )
    }

    /**
     * Created on first use inside signIn, so requireContext is only reached once the fragment is
     * attached.
     */
    private val credentialManager by fastLazy {
        CredentialManager.create(fragment.requireContext())
    }
    private val authLauncher: ActivityResultLauncher<IntentSenderRequest> = fragment.registerForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { res ->
        timber.i("Received result from Google auth")
        // Anything other than RESULT_OK with intent data, including a dismissed consent screen, is
        // reported as Cancelled.
        if (res.resultCode == Activity.RESULT_OK && res.data != null) {
            val authorizationResult = Identity.getAuthorizationClient(fragment.requireContext())
                .getAuthorizationResultFromIntent(res.data!!)
            timber.i("Google auth successful")
            // Passes the code as String? so the private overload below turns a null or empty code
            // into Failure.
            onResult(authorizationResult.serverAuthCode)
        } else {
            timber.i("Google auth cancelled")
            onResult(GoogleAuthResult.Cancelled)
        }
    }

    private val timber
        get() = Timber.tag("GoogleAuthLauncher")

    fun signIn(serverClientId: String): Job {
        // Runs in the fragment's lifecycle scope, so the flow is cancelled when the fragment is
        // destroyed; the returned Job lets the caller cancel it earlier.
        return fragment.lifecycleScope.launch {
            timber.i("Start Google Sign-In")
            try {
                val signInWithGoogleOption = GetSignInWithGoogleOption.Builder(serverClientId).build()
                val googleIdOption = GetGoogleIdOption
                    .Builder()
                    .setServerClientId(serverClientId)
                    .build()
                // Both the Google ID option and the Sign in with Google option are offered in one
                // credential request.
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .addCredentialOption(signInWithGoogleOption)
                    .build()

                timber.i("Fetch the credential using the Credential Manager")
                // Only whether this call completes, is cancelled or fails decides the next step;
                // the credential it returns is not read here.
                credentialManager.getCredential(
                    context = fragment.requireContext(),
                    request = request
                )
            } catch (e: GetCredentialCancellationException) {
                timber.i("Google Sign-In cancelled")
                onResult(GoogleAuthResult.Cancelled)
                return@launch
            } catch (e: GetCredentialException) {
                timber.e(e, "Failed to fetch credential")
                // Any credential failure other than cancellation still continues to the
                // authorization step rather than ending the flow.
                requestServerAuthCode(serverClientId)
                return@launch
            }
            requestServerAuthCode(serverClientId)
        }
    }

    private fun requestServerAuthCode(serverClientId: String) {
        timber.i("Request server auth code")
        // requestOfflineAccess with the server client id is what makes the authorization result
        // carry a server auth code for a backend to exchange.
        Identity.getAuthorizationClient(fragment.requireContext())
            .authorize(
                AuthorizationRequest
                    .Builder()
                    .requestOfflineAccess(serverClientId)
                    .setRequestedScopes(DEFAULT_SCOPES)
                    .build()
            )
            .addOnSuccessListener { res ->
                timber.i("Authorization successful", "hasResolution" to res.hasResolution())
                // A resolution means the user still has to act, such as granting consent, so the
                // code arrives later through authLauncher's callback instead of here.
                if (res.hasResolution()) {
                    timber.i("Google auth requires resolution")
                    val pendingIntent = res.pendingIntent
                    if (pendingIntent == null) {
                        timber.e("Pending intent is null")
                        onResult(GoogleAuthResult.Failure(Exception("Pending intent is null")))
                        return@addOnSuccessListener
                    }

                    val request = IntentSenderRequest
                        .Builder(pendingIntent)
                        .build()

                    authLauncher.launch(request)
                } else {
                    timber.i("Google auth successful, no resolution required")
                    onResult(res.serverAuthCode)
                }
            }
            .addOnFailureListener { e ->
                timber.e(e, "Google auth failed")
                // Authorization failures are reported with the original exception rather than as
                // Cancelled.
                onResult(GoogleAuthResult.Failure(e))
            }
    }

    /**
     * Calls with a String? resolve to this function and calls with a GoogleAuthResult invoke the
     * constructor callback, so it never calls itself. Example: null or "" yields Failure("Empty
     * auth code"), while "abc" yields Success("abc").
     */
    private fun onResult(code: String?) {
        if (code.isNullOrEmpty()) {
            onResult(GoogleAuthResult.Failure(Exception("Empty auth code")))
        } else {
            onResult(GoogleAuthResult.Success(code))
        }
    }
}
