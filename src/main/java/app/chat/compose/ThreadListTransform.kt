/*
 * Turns thread items and the owner's own items into a list result, storing the threads on the
 * owner first. Non-empty threads become entries placed ahead of the owner's items; otherwise the
 * state's type picks the result.
 */
package app.chat.compose

import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import app.ui.result.Error
import app.ui.sizing.SizeMode

class ThreadListTransform(
    private val owner: ConversationListViewModel
) {
    suspend operator fun invoke(state: ContentBase, threads: List<LabelItem>): AutomationListResult? {
        val items = owner.getItems()
        owner.threads = threads
        if (threads.isNotEmpty()) {
            val mapped = threads.map { item ->
                ListFactoryDependencies(
                    stableKey = item.id.toString(),
                    labelText = CharSequenceText(item.name),
                    callbacks = LabelId(item.id),
                    isEnabled = item.isEnabled()
                )
            }
            // Two threads and three items give five entries, threads first.
            return Data(mapped + items)
        }
        val result: AutomationListResult?
        if (state is NoContent) {
            result = DefaultItemHolder
        } else if (state is LoadFailed) {
            // A failure maps its error to an empty state with HUG sizing.
            val emptyState = ChannelMapper.toEmptyState(state.error, SizeMode.HUG)
            result = Error(emptyState)
        } else if (state is AcceptInviteEvent) {
            result = Data(items)
        } else {
            // Any other state is reported and yields null.
            ErrorReporter2.noWhenBranchMatched()
            result = null
        }
        return result
    }
}
