package com.evrilin.ui.signin.onboarding.presentation

import com.evrilin.ui.signin.onboarding.presentation.domain.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sign-in onboarding chat: step n shows n messages, the earlier ones with their answer and the
 * newest with its suggested answer; after the fourth step the chat is over and its answer is the last.
 */
class AuthOnboardingMapperTest {

    @Test
    fun chatShowsOneMoreMessagePerStep() {
        val vs = Step(2).toVs()
        assertEquals(4, vs.stepCount)
        assertEquals(2, vs.currentStep)
        assertEquals(2, vs.items.size)
        assertTrue(vs.items[0].action is OnboardingItemVs.Action.Answer)
        assertTrue(vs.items[1].action is OnboardingItemVs.Action.SuggestedAnswer)

        assertFalse(Step(3).isLastStep)
        val last = Step(3).next()
        assertTrue(last.isLastStep)
        assertTrue((last.toVs().items.last().action as OnboardingItemVs.Action.SuggestedAnswer).isLast)
    }
}
