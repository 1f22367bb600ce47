/*
 * Sorts messages into three kinds: IN, OUT or OTHER.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

enum class MessageType { IN, OUT, OTHER }
