/*
 * Drives the onboarding screen: a MutableStateFlow of Step holds the current position, and each
 * value it takes is mapped with toVs into the LiveData the screen observes. The action button
 * moves to the next step until the last one, then navigates to sign-in just like the sign-in
 * button, and both clicks are tracked before anything else happens.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.ui.signin.onboarding.presentation.domain.Step
import com.evrilin.ui.signin.trackAuthOnboardingChatButtonClicked
import com.evrilin.ui.signin.trackAuthOnboardingSignInClicked
import com.mobile.analytics.Analytics
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AuthOnboardingViewModel @AssistedInject constructor(
    private val analytics: Analytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    private val _state = MutableLiveData<AuthOnboardingVs>()
    val state: LiveData<AuthOnboardingVs> = _state

    /**
     * Starts from Step(1); tracking in onActionClicked sends index - 1, so an index of 1 is
     * reported as 0.
     */
    private val stepFlow: MutableStateFlow<Step> = MutableStateFlow(Step(1))

    init {
        // A StateFlow emits its current value at once, so the first state is set during init;
        // collection lasts as long as viewModelScope.
        stepFlow
            .onEach { _state.value = it.toVs() }
            .launchIn(viewModelScope)
    }

    fun onSignInClick() {
        analytics.trackAuthOnboardingSignInClicked()

        dispatchNavigation(AuthOnboardingFragmentDirections.navigateToSignIn().asNavigationAction())
    }

    fun onActionClicked() {
        val step = stepFlow.value
        val isLastStep = step.isLastStep
        analytics.trackAuthOnboardingChatButtonClicked(step.index - 1, isLastStep)

        // On the last step next() is never called, so the step cannot move past it.
        if (isLastStep) {
            dispatchNavigation(AuthOnboardingFragmentDirections.navigateToSignIn().asNavigationAction())
        } else {
            stepFlow.value = step.next()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): AuthOnboardingViewModel
    }
}
