/*
 * Sends each collected value into the view model by kind: 0 sets the page name from a Page, 1
 * stores the PageState, and any other kind sends an error event built from a Throwable.
 */
package app.profile.ui

import com.evrilin.domain.entity.Page
import events.ErrorEvent
import pagestate.PageState
import app.util5.ErrorMessages

class ProfileLoadCollector(private val viewModel: ConversationQaViewModel, private val kind: Int) {

    suspend operator fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.pageName = (value as Page).name
            1 -> viewModel.pageState = value as PageState
            else -> viewModel.events.send(ErrorEvent(ErrorMessages.fromThrowable(value as Throwable)))
        }
    }
}
