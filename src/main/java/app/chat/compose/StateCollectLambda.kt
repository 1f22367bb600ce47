package app.chat.compose

import app.livechat.conversation.LabelsMenuState

// Hands each collected labels menu state to the view model.
public class StateCollectLambda(public val viewModel: ConversationListViewModel) : suspend (LabelsMenuState) -> Unit {
    override suspend fun invoke(state: LabelsMenuState) {
        // Forwards each state to the sink in the order it was collected.
        viewModel.labelsMenuSink.accept(state)
    }
}
