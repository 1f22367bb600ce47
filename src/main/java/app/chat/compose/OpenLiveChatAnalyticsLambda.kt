/*
 * Records two analytics events through the view model's tracker, both keyed by its pageId as an
 * account id parameter. The filters argument feeds only the second event, through its status and
 * assignee filter parameters.
 */
package app.chat.compose

import app.conversation.filter.ConversationFilterBo
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.LiveChat
import filterparams.toAssigneeIdFilterParam
import filterparams.toStatusIdFilterParam

public class OpenLiveChatAnalyticsLambda(
    private val viewModel: LiveChatHostViewModel,
) : suspend (ConversationFilterBo) -> Unit {

    override suspend fun invoke(filters: ConversationFilterBo) {
        val tracker = viewModel.analytics
        val pageId = viewModel.pageId
        // The plain dialog-list event is tracked first and carries only the page id.
        tracker.track(DialogList.OpenEvent(pageId.toAccountIdParam()))
        // The final constructor argument is passed as null.
        tracker.track(
            LiveChat.DialogList.OpenedEvent(
                pageId.toAccountIdParam(),
                filters.status.toStatusIdFilterParam(),
                filters.assignee.toAssigneeIdFilterParam(),
                null
            )
        )
    }
}
