/*
 * Renders the pause-automation label as body1 text in neutral500, the same colour and style as the
 * assign-to and share-thread titles.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Uses the same string resource as the pause icon's content description, so changing that resource
 * changes both.
 */
internal val pauseAutomationTitle: @Composable (Modifier) -> Unit =
    { titleModifier: Modifier ->
        Text(
            text = stringResource(R.string.conversation_qa_pause_automation),
            modifier = titleModifier,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1
        )
    }
