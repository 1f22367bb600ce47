/*
 * Chooses which conversations a list shows: all of them, or those with one label.
 */
package com.evrilin.ui.livechat.common.domain

sealed interface ConversationListAliasBo {
    data object All : ConversationListAliasBo

    data class Label(val id: ConversationLabelBo.Id) : ConversationListAliasBo
}
