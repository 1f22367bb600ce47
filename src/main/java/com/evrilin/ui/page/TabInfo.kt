/*
 * Describes each conversation tab: a title string, a color resource for its count, the
 * conversation status it stands for, and a factory that builds a ConversationListFragment for a
 * given page.
 */
package com.evrilin.ui.page

import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.ui.page.conversations.list.presentation.ConversationListFragment
import com.evrilin.ui.page.conversations.list.presentation.ConversationListFragmentArgs

internal sealed class TabInfo(
    val titleResId: Int,
    val inboxNumColorRes: Int,
    val fragmentFactory: (Page.Id) -> Fragment,
    val payload: Conversation.Status,
) {
    /**
     * Inbox passes OPENED both to the list fragment's args and as payload; keeping the two equal
     * makes the built list match the status the tab reports.
     */
    object Inbox : TabInfo(
        titleResId = R.string.title_conversations_open_dots,
        inboxNumColorRes = com.evrilin.design.R.color.secondary_color_on_primary,
        fragmentFactory = { pageId ->
            ConversationListFragment(
                ConversationListFragmentArgs(pageId, Conversation.Status.OPENED)
            )
        },
        payload = Conversation.Status.OPENED,
    )

    object Done : TabInfo(
        titleResId = R.string.title_conversations_close,
        inboxNumColorRes = 2131100514,
        fragmentFactory = { pageId ->
            ConversationListFragment(
                ConversationListFragmentArgs(pageId, Conversation.Status.CLOSED)
            )
        },
        payload = Conversation.Status.CLOSED,
    )
}
