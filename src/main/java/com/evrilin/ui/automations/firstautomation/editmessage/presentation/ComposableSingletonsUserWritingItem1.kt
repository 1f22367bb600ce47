/*
 * Keeps a single composable lambda that renders UserWritingItem with no arguments. It is built on
 * the object's first access and shared by every caller.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$UserWritingItemKt` {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        870806536,
        false,
        @Composable {
            UserWritingItem()
        }
    ) as Function2<Composer, Int, Unit>
}
