package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Stand-in message bubble for the item previews of this package (a grey 160x48dp box). */
@Composable
internal fun PreviewComposable() {
    Box(Modifier.size(160.dp, 48.dp).background(Color.LightGray))
}
