/*
 * Resets conversation state when invoked: kind 0 puts the default item holder into audioStateFlow
 * through updateState, and any other kind clears the selected message.
 */
package app.livechat.conversation

import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import app.ui.result.DefaultItemHolder

class ResetStateLambda(private val kind: Int, private val viewModel: ConversationViewModel) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel
                vm.audioStateFlow.updateState(null, DefaultItemHolder.instance)
            }
            else -> viewModel.clearSelectedMessage()
        }
    }
}
