/*
 * Card layout sizes: the maximum image size equals the 244 dp card width.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.base

import androidx.compose.ui.unit.dp

internal object CardDefaults {
    val cardWidth = 244.dp
    val maxImageSize = cardWidth
}
