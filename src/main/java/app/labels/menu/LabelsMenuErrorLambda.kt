/*
 * Routes the outcomes of a labels request into LiveChatLabelsViewModel. Both error handlers clear
 * stateFlow to null and then send a ShowErrorEvent, built from the throwable, on
 * conversationState. onConversation only stores the conversation on the view model.
 */
package app.labels.menu

import app.events.ShowErrorEvent
import app.messaging.Conversation
import app.util5.toErrorMessage

class LabelsMenuErrorLambda(
    private val viewModel: LiveChatLabelsViewModel,
) {

    suspend fun onError(error: Throwable) {
        viewModel.stateFlow.value = null
        viewModel.conversationState.send(ShowErrorEvent(error.toErrorMessage()))
    }

    suspend fun onConversation(conversation: Conversation) {
        viewModel.conversation = conversation
    }

    suspend fun onFailure(error: Throwable) {
        viewModel.stateFlow.value = null
        viewModel.conversationState.send(ShowErrorEvent(error.toErrorMessage()))
    }
}
