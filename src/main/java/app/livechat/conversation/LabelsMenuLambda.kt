/*
 * Supplies a flow of conversation data for the labels menu, and opens that menu once when the
 * screen parameters ask for it.
 */
package app.livechat.conversation

import app.fennoza.DelegatingFlow
import app.send.ConversationCollector

suspend fun labelsMenuCollector(presenter: ConversationInfoViewModel): Any {
    return DelegatingFlow(
        ConversationCollector(
            presenter.pageStateSource,
            presenter.conversationId,
            null
        )
    )
}

suspend fun openLabelsMenu(presenter: ConversationInfoViewModel) {
    if (presenter.params.openLabelsMenu && !presenter.isLoaded) {
        // Set before opening, so later calls skip it.
        presenter.isLoaded = true
        presenter.conversationDelegate.openLabels(presenter.conversationId)
    }
}
