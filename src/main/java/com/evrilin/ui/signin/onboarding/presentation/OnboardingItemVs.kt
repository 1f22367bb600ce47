/*
 * Holds one onboarding list item: a question with a title and description, plus an optional action
 * that is either a given Answer or a SuggestedAnswer. The id defaults to a new randomId for each
 * instance.
 */
package com.evrilin.ui.signin.onboarding.presentation

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.TextValue

data class OnboardingItemVs(
    override val id: String = randomId(),
    val question: Question,
    val action: Action?
) : ItemVs2 {

    data class Question(val title: TextValue2, val description: TextValue2)

    sealed class Action {

        data class Answer(val text: TextValue2) : Action()

        /**
         * isLast defaults to false, so only callers that pass true mark a suggestion as the last
         * one.
         */
        data class SuggestedAnswer(val text: TextValue, val isLast: Boolean = false) : Action()
    }
}
