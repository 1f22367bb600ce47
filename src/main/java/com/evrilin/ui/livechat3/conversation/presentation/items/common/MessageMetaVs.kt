/*
 * Holds optional caption text and a status drawable id for MessageMeta; null hides that part.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.annotation.DrawableRes

data class MessageMetaVs(
    val text: String? = null,
    @DrawableRes
    val statusIcon: Int? = null
)
