/*
 * Holds the optional caption text and status drawable that MessageMeta shows.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.annotation.DrawableRes

data class MessageMetaVs(
    val text: String? = null,
    @DrawableRes
    val statusIcon: Int? = null,
)
