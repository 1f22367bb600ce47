package com.evrilin.ui.page.conversations.list.presentation.vs.subscriber

import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * The row under the names the conversation-list mapper passes (ConversationListMapper.toSubscriberVs):
 * the conversation is the row's payload, the pause icon is the avatar badge, the contact's name the
 * primary text, the date the right text and the delivery status the right icon (the views
 * SubscriberDelegate binds them to).
 */
fun SubscriberVs(
    id: String,
    data: Any?,
    avatar: ImageValue,
    secondaryIcon: ImageValue?,
    title: TextValue,
    secondaryText: TextValue?,
    datetime: TextValue?,
    statusIndicator: ImageValue?,
): SubscriberVs = SubscriberVs(
    id = id,
    payload = data,
    avatar = avatar,
    avatarBadge = secondaryIcon,
    primaryText = title,
    secondaryText = secondaryText,
    rightText = datetime,
    rightIcon = statusIndicator,
)
