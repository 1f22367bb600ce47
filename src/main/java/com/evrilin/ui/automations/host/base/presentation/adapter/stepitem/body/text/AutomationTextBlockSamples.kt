/*
 * Lays out four AutomationTextBlock samples in a top-aligned column, separated by 16dp spacers,
 * showing the block with the default view state, with the AI disclaimer flag, with custom text,
 * and with custom text plus the flag. Each sample passes four empty lambdas, so any callback the
 * block fires does nothing.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.value.toTextValueChars

@Composable
internal fun AutomationTextBlockSamples() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Default view state, built with no arguments to AutomationTextBlockVs.
        AutomationTextBlock(
            AutomationTextBlockVs(),
            {},
            {},
            {},
            {},
        )
        Spacer(modifier = Modifier.height(16.dp))
        AutomationTextBlock(
            AutomationTextBlockVs(showAiMessageDisclaimer = true),
            {},
            {},
            {},
            {},
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The custom text goes through toTextValueChars before it reaches the view state.
        AutomationTextBlock(
            AutomationTextBlockVs(
                text = "Hi  \ud83d\udc4b\n\nI'm excited that you're interested in learning more about marketing!".toTextValueChars(),
            ),
            {},
            {},
            {},
            {},
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Same text as the previous sample plus a trailing space, this time combined with the
        // disclaimer flag.
        AutomationTextBlock(
            AutomationTextBlockVs(
                text = "Hi  \ud83d\udc4b\n\nI'm excited that you're interested in learning more about marketing! ".toTextValueChars(),
                showAiMessageDisclaimer = true,
            ),
            {},
            {},
            {},
            {},
        )
    }
}
