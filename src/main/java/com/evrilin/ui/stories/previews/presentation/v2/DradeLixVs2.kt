package com.evrilin.ui.stories.previews.presentation.v2

import com.evrilin.design.value.ColorValue

/**
 * Unlike DradeLixVs, has no id, decoration or group, and payload is an Int.
 */
data class DradeLixVs2(
    val payload: Int,
    val title: String,
    val color: ColorValue,
    val imageUrl: String?,
    val isRead: Boolean
)
