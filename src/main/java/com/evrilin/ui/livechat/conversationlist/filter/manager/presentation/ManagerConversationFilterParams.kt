package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

/**
 * Both counts default to null, so callers that do not show counts can leave them out.
 */
@Parcelize
data class ManagerConversationFilterParams(
    private val key: String,
    val pageId: Page.Id,
    val sourceScreenName: ScreenName,
    val showConversationsCount: Boolean,
    val totalConversationsCount: Int? = null,
    val unassignedConversationsCount: Int? = null,
) : Parcelable
