/*
 * Shows the string resource given at construction as a snackbar through the view model's event
 * channel.
 */
package app.conversation.thread

import app.channels.events.SnackbarAction
import com.evrilin.design.value.TextViewBinder

class ShowResourceMessage(private val presenter: ConversationViewModel, private val resId: Int) {

    suspend fun show() {
        presenter.eventChannel.tryEmit(SnackbarAction(TextViewBinder.clean(resId)))
    }
}
