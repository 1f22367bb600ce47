/*
 * View state for one label row: its id, emoji, name, availability and selection flags.
 */
package com.evrilin.ui.livechat.conversation.menu.labels

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo

data class LabelsMenuItemVs(
    val id: ConversationLabelBo.Id,
    val emoji: String,
    val name: String,
    val isAvailable: Boolean,
    val isSelected: Boolean,
)
