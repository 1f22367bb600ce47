/*
 * Fixed card width in dp, which also caps the card image size.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base

import androidx.compose.ui.unit.dp

object CardDefaults {
    val cardWidth = 244.dp
    val maxImageSize = cardWidth
}
