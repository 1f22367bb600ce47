package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The preview of the edited message: the bot's bubble with [text] at the end of the row, inset like
 * the wizard's message rows.
 */
@Composable
fun OutgoingMessageItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    OutgoingMessage(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .wrapContentWidth(Alignment.End),
        text = text,
        isActive = true,
    )
}
