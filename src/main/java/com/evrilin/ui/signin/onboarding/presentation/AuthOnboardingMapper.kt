/*
 * Turns an onboarding step's index into a chat-like view state. The view state holds a question
 * and one action per reached step. A fixed list of four steps holds the text resources for each
 * question, answer and suggested answer. isLastStep compares the index with that count. toVs
 * builds the items for all steps up to the index.
 */
package com.evrilin.ui.signin.onboarding.presentation

import com.evrilin.R
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.signin.onboarding.presentation.domain.Step

/**
 * Four steps in order; the fourth has no answer and flags its suggested answer as the last one.
 */
private val Steps = listOf(
    OnboardingChatStepVs(
        question = OnboardingItemVs.Question(
            title = R.string.auth_onboarding_message_step_1_question.toTextValue2Resource(),
            description = R.string.auth_onboarding_message_step_1_question_description.toTextValue2Resource()
        ),
        answer = OnboardingItemVs.Action.Answer(text = R.string.auth_onboarding_message_step_1_answer.toTextValue2Resource()),
        suggestedAnswer = OnboardingItemVs.Action.SuggestedAnswer(text = R.string.auth_onboarding_message_step_1_action.toTextValueResource())
    ),
    OnboardingChatStepVs(
        question = OnboardingItemVs.Question(
            title = R.string.auth_onboarding_message_step_2_question.toTextValue2Resource(),
            description = R.string.auth_onboarding_message_step_2_question_description.toTextValue2Resource()
        ),
        answer = OnboardingItemVs.Action.Answer(text = R.string.auth_onboarding_message_step_2_answer.toTextValue2Resource()),
        suggestedAnswer = OnboardingItemVs.Action.SuggestedAnswer(text = R.string.auth_onboarding_message_step_2_action.toTextValueResource())
    ),
    OnboardingChatStepVs(
        question = OnboardingItemVs.Question(
            title = R.string.auth_onboarding_message_step_3_question.toTextValue2Resource(),
            description = R.string.auth_onboarding_message_step_3_question_description.toTextValue2Resource()
        ),
        answer = OnboardingItemVs.Action.Answer(text = R.string.auth_onboarding_message_step_3_answer.toTextValue2Resource()),
        suggestedAnswer = OnboardingItemVs.Action.SuggestedAnswer(text = R.string.auth_onboarding_message_step_3_action.toTextValueResource())
    ),
    OnboardingChatStepVs(
        question = OnboardingItemVs.Question(
            title = R.string.auth_onboarding_message_step_4_question.toTextValue2Resource(),
            description = R.string.auth_onboarding_message_step_4_question_description.toTextValue2Resource()
        ),
        answer = null,
        suggestedAnswer = OnboardingItemVs.Action.SuggestedAnswer(
            text = R.string.auth_onboarding_message_step_4_action.toTextValueResource(),
            isLast = true
        )
    )
)

/**
 * The index counts reached steps from one, so this is true only at index 4, for example false at 3
 * and true at 4.
 */
fun isLastStep(step: Step): Boolean = step.index == Steps.size

// Earlier steps show their answer, the current step shows its suggested answer.
fun Step.toVs(): AuthOnboardingVs = AuthOnboardingVs(
    items = (0..<index.coerceAtMost(Steps.size)).map { i ->
        OnboardingItemVs(
            id = i.toString(),
            question = Steps[i].question,
            action = when {
                // With index 3, items 0 to 2 are built. Items 0 and 1 meet i < 2 and get their
                // answer, while item 2 gets its suggested answer. Index 0 gives an empty list, and
                // an index above four still yields only four items.
                i < index - 1 -> Steps[i].answer
                else -> Steps[i].suggestedAnswer
            }
        )
    }.asImmutable(),
    stepCount = Steps.size,
    currentStep = index,
)
