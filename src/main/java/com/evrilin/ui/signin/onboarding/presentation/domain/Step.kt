package com.evrilin.ui.signin.onboarding.presentation.domain

/**
 * The onboarding chat's position: index counts the steps shown so far, starting at 1
 * (AuthOnboardingViewModel starts at Step(1) and moves on with next(); the mapper shows index steps).
 */
data class Step(val index: Int) {

    /** True once every step of the chat is shown (the mapper's isLastStep). */
    val isLastStep: Boolean
        get() = com.evrilin.ui.signin.onboarding.presentation.isLastStep(this)

    fun next(): Step = Step(index + 1)
}
