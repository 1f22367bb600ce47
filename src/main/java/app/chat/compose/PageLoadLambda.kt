/*
 * Runs a page update for the view model's page inside a database transaction on its labels source,
 * passing the filter callback wrapped in a DispatchingFunction with kind 4.
 */
package app.chat.compose

import app.conversation.filter.ThreadFilter
import app.filter3.PageUpdateCoroutine
import app.json.adapters.DispatchingFunction
import app.util3.AppUtils

suspend fun pageLoadLambda(viewModel: ConversationListViewModel, callback: ThreadFilter) {
    val source = viewModel.labelsSource
    val pageId = viewModel.pageId
    val dispatching = DispatchingFunction(callback, 4)
    AppUtils.withTransaction(source.database, PageUpdateCoroutine(pageId, source, dispatching, null))
}
