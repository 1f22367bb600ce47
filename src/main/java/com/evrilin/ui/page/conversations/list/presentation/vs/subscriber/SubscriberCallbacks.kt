/*
 * Optional click handlers that SubscriberDelegate passes to every row it creates.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.subscriber

data class SubscriberCallbacks(
    val onClick: ((SubscriberVs) -> Unit)? = null,
    val onAvatarClick: ((SubscriberVs) -> Unit)? = null,
)
