/*
 * Holds one story preview's display data and its read and autoplay flags.
 */
package com.evrilin.ui.stories.previews.domain.bo

data class DradeLixBo(
    val id: Int,
    val title: String,
    val bgColor: String?,
    val bgImageUrl: String?,
    val isRead: Boolean,
    val isAutoPlay: Boolean,
)
