/*
 * Sets the card width at 244 dp and caps image size at that same width.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.base

import androidx.compose.ui.unit.dp

object CardDefaults {
    val cardWidth = 244.dp
    val maxImageSize = cardWidth
}
