/*
 * Groups a page id, conversation status, limiter and optional assigned manager into one data class
 * compared field by field.
 */
package com.evrilin.ui.page.conversations.domain.models

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page

data class ConversationsPageKey(
    val page: Page.Id,
    val status: Conversation.Status,
    val limiter: Limiter,
    val assignManager: Long?,
)
