/*
 * Converts a domain list alias to its stored form, mapping All to All and carrying a label's id
 * value over.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo

internal fun ConversationListAliasBo.toDbo(): ConversationListAliasDbo {
    return when (this) {
        ConversationListAliasBo.All -> ConversationListAliasDbo.All
        is ConversationListAliasBo.Label -> ConversationListAliasDbo.Label(id.value)
    }
}
