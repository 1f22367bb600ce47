/*
 * Immutable state for one story card, with the id that ItemVs2 requires.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import com.evrilin.design.compose.v2.ItemVs2

data class InstagramStoryItemVs(
    override val id: String,
    val imageUrl: String,
    val timestamp: Long,
    val isSelected: Boolean,
) : ItemVs2
