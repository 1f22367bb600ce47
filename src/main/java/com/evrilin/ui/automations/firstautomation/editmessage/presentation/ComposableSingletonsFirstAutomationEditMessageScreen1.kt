/*
 * Holds one shared composable lambda that renders FirstAutomationEditMessageScreen with a true
 * flag, fixed sample title and message text, and empty callbacks. The same instance is reused
 * rather than rebuilt on each composition.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$FirstAutomationEditMessageScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1427055291,
        false,
        @Composable {
            // All five callbacks are no-ops, so any taps or edits in this rendering change
            // nothing.
            FirstAutomationEditMessageScreen(
                true,
                "Ask about the budget",
                "Hey! \uD83D\uDC4B What is your budget?",
                { },
                { },
                { },
                { },
                { }
            )
        }
    ) as Function2<Composer, Int, Unit>
}
