/*
 * Carries the inputs for the manager conversation filter screen as a Parcelable value, so they can
 * travel in a Bundle.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

/**
 * Both counts default to null and may be omitted; showConversationsCount is set separately from
 * them.
 */
@Parcelize
data class ManagerConversationFilterParams(
    val key: String,
    val pageId: Page.Id,
    val sourceScreenName: ScreenName,
    val showConversationsCount: Boolean,
    val totalConversationsCount: Int? = null,
    val unassignedConversationsCount: Int? = null,
) : Parcelable
