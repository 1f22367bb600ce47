/*
 * Turns sign-in requests into UI states: signIn pushes credentials into a conflated channel, and
 * the init pipeline runs the use case for each request and publishes the mapped states to
 * LiveData.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.domain.usecase.SignInUC
import com.evrilin.ex.safeOffer
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SignInViewModel @Inject constructor(
	private val signInUC: SignInUC
) : ViewModel() {

	private val signInIntent = ConflatedBroadcastChannel<SignInUC.Params>()

	private val _state = MutableLiveData<UiState>()
	val state: LiveData<UiState> = _state

	init {
		// flatMapConcat finishes one attempt's flow before starting the next, and the conflated
		// channel hands over only the latest pending request.
		signInIntent.asFlow()
			.flatMapConcat { signInUC(it.fbProfileId, it.fbToken) }
			.map { it.toUiState() }
			.onEach { _state.value = it }
			.launchIn(viewModelScope)
	}

	fun signIn(fbProfileId: String, fbToken: String) {
		signInIntent.safeOffer(SignInUC.Params(fbProfileId, fbToken))
	}

	/**
	 * Resends the last credentials; reading value before any signIn call throws
	 * IllegalStateException.
	 */
	fun retrySignIn(): Boolean = signInIntent.safeOffer(signInIntent.value)
}
