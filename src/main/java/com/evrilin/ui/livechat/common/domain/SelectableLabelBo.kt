/*
 * Holds one selectable label's id, name, emoji, availability and selection state.
 */
package com.evrilin.ui.livechat.common.domain

data class SelectableLabelBo(
    val id: ConversationLabelBo.Id,
    val name: String,
    val emoji: String,
    val isAvailable: Boolean,
    val isSelected: Boolean
)
