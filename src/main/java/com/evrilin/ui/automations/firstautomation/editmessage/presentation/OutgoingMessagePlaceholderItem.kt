package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.ui.automations.firstautomation.presentation.OutgoingMessage

/**
 * Stands in the preview for a blank message: an empty, faded bot bubble where the message would be.
 */
@Composable
fun OutgoingMessagePlaceholderItem(
    modifier: Modifier = Modifier,
) {
    OutgoingMessage(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .wrapContentWidth(Alignment.End),
        text = "",
        isActive = false,
    )
}
