/*
 * Groups one onboarding question with its optional given answer and its suggested answer.
 */
package com.evrilin.ui.signin.onboarding.presentation

data class OnboardingChatStepVs(
    val question: OnboardingItemVs.Question,
    val answer: OnboardingItemVs.Action.Answer?,
    val suggestedAnswer: OnboardingItemVs.Action.SuggestedAnswer
)
