/*
 * Shows the pause-automation string as body1 text in neutral500, applying the caller's modifier as
 * given; PauseAutomationIcon uses the same string as its content description.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The text is darker than the neutral400 icon tint.
 */
internal val PauseAutomationTitle: @Composable (Modifier) -> Unit = { titleModifier ->
    Text(
        modifier = titleModifier,
        text = stringResource(R.string.conversation_qa_pause_automation),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
    )
}
