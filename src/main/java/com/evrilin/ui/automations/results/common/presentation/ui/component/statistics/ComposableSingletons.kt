/*
 * Builds one composable lambda that stacks two Statistics cards in a Column on the theme's neutral
 * background. composableLambdaInstance wraps the body with a fixed key and a tracking flag of
 * false, and the result is cast to a function of Composer and Int.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack.AvatarsStackVs

/**
 * Because the lambda is a val on an object, it is created once, when the object initialises, and
 * then reused.
 */
object `ComposableSingletons$StatisticsKt` {

    // Sample content: two statistics cards with placeholder data
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1737547267`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1737547267, false, @Composable {
            // Background comes before padding, so the colour fills the 8dp inset; with each card's
            // own 4dp padding, cards sit 12dp from the edges and 8dp apart.
            Column(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral0).padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Statistics(
                    modifier = Modifier.padding(4.dp).fillMaxWidth(),
                    title = "Total clicks",
                    value = "13.7k",
                    avatars = AvatarsStackVs(immutableListOf("", "", ""), 21),
                    badgeText = "+10 Today",
                    badgeColor = EvriLinTheme.colorPalettes.brandedGreen300,
                    onClick = {},
                )
                // badgeText and badgeColor are omitted here, so this card uses whatever defaults
                // Statistics declares for them.
                Statistics(
                    modifier = Modifier.padding(4.dp).fillMaxWidth(),
                    title = "Collected e-mails",
                    value = "3",
                    avatars = AvatarsStackVs(immutableListOf(), 3),
                    onClick = {},
                )
            }
        },
    ) as Function2<Composer, Int, Unit>
}
