package com.evrilin.ui.livechat2.presentation.items.stories.`in`

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction

/**
 * Incoming story reply / mention: the title beside a bar, then the story preview. A tap on the
 * preview reports the item's payload.
 */
@Composable
fun InDalleDor(
    state: InDalleDorVs,
    onClick: (DalleDorPayloadAction) -> Unit,
) = InDalleDorContent(state, LocalContext.current, onClick)
