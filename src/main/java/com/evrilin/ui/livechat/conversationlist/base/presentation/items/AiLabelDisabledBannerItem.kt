/*
 * Banner entry holding a label name plus admin and loading flags, under one constant id whatever
 * those values are.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

data class AiLabelDisabledBannerItem(
    val labelName: String,
    val isAdmin: Boolean,
    val isLoading: Boolean,
) : ConversationListItemVs {

    override val id: String = "ai_label_disabled_banner"
}
