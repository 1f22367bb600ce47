/*
 * Extends ItemVs and OutLiveChatMessageVs with an optional avatar, meta and reactions string.
 */
package com.evrilin.ui.livechat2.presentation.items.common.compose

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.OutLiveChatMessageVs

interface OutMessageVs2 : ItemVs, OutLiveChatMessageVs {
    /**
     * All three properties are nullable, so consumers must handle each one being absent.
     */
    val avatar: MessageAvatarVs?
    val meta: MessageMetaVs?
    val reactions: String?
}
