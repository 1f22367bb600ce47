/*
 * Screen state: the chat items shown, and the stepper's total and current step.
 */
package com.evrilin.ui.signin.onboarding.presentation

import com.evrilin.design.compose.ImmutableList

data class AuthOnboardingVs(
    val items: ImmutableList<OnboardingItemVs>,
    val stepCount: Int,
    val currentStep: Int,
)
