/*
 * Rebuilds the suggestion list from the given items whenever the composer holds non-empty text.
 * Snippet previews and flow previews are each filtered by their own enabling condition, trimmed by
 * ActionContext.takeLimited, and written to listState as one list.
 */
package app.livechat.conversation

import app.connection.ComposeSupport
import app.json.adapters.DispatchingFunction
import app.livechat.preview.FlowPreview
import app.livechat.preview.SnippetPreview
import app.suggest.IdentifiedItem
import app.suggest.Item
import app.suggest.SeparatorItem
import chat.render.ConversationLambda
import composer.Text
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import kotlinx.coroutines.flow.first

suspend fun buildMessageList(messages: List<IdentifiedItem>, presenter: ConversationViewModel) {
    val listState = presenter.listState
    val inputState = presenter.composerInputState.value
    // Input that is not Text, or empty text, resets the list and stops here, so nothing is
    // suggested without typed text.
    if (inputState !is Text || inputState.text.length <= 0) {
        listState.value = ComposeSupport.listOfItems()
        return
    }
    val params = presenter.channelId
    val withAttachment = presenter.inputText.value.length > 0
    // Suspends until messagesFlowState emits, then uses that first value as the switch for
    // snippets.
    val snippetsEnabled = presenter.messagesFlowState.first() as Boolean
    val sendCondition = presenter.sendParams.canSendFlow
    val listOfItems = if (snippetsEnabled) {
        messages.filter { it is Item && it.preview is SnippetPreview }
    } else {
        emptyList()
    }
    val flowItems = if (sendCondition) {
        messages.filter { it is Item && it.preview is FlowPreview }
    } else {
        emptyList()
    }
    val p9 = ConversationLambda(1, flowItems, params, withAttachment)
    val listOfItems2 = ActionContext.takeLimited(listOfItems, p9)
    val takeLimited = ActionContext.takeLimited(
        flowItems,
        DispatchingFunction(params, 3)
    )
    // Snippets first, then flows, with a separator when both groups are present.
    val items = buildList<IdentifiedItem> {
        // For example, with non-empty inputText, two snippets and no flows, the list is the ask-AI
        // button and then the two snippets, with no separator.
        if (withAttachment) {
            add(ActionContext.askAiButton)
        }
        addAll(listOfItems2)
        if (listOfItems2.isNotEmpty() && takeLimited.isNotEmpty()) {
            add(SeparatorItem.SEPARATOR)
        }
        addAll(takeLimited)
    }
    listState.value = ComposeSupport.wrapList(items)
}
