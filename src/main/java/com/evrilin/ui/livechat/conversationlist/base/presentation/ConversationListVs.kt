package com.evrilin.ui.livechat.conversationlist.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationListItemVs

/**
 * Exposes conversation [items] list composed of [ConversationListItemVs]s
 * and an optional [dialog] to show.
 * [filtersHash] reflects the applied filters.
 */
data class ConversationListVs(
    val filtersHash: Int,
    val items: ImmutableList<ConversationListItemVs>,
    val dialog: Dialog?
) {

    /**
     * Only one dialog can be requested at a time, because dialog holds a single nullable value.
     */
    enum class Dialog {
        ASK_TO_RATE,
        REMIND_TO_RATE,
    }
}
