/*
 * Handles lists events for a LiveChatHostViewModel, with kind choosing the behavior: kind 0 passes
 * the view model's actionTrigger to e_2.y whatever the event is, and any other kind dispatches
 * LISTS_ACTION only for ListsActionEvent.
 */
package app.chat.compose

import app.lists.ListsEvent
import com.bumptech.glide.e_2
import hostcommands.HostCommand
import listevents.ListsActionEvent

internal class LiveChatHostCallback(
    private val host: ChatState,
    private val kind: Int,
) : (ListsEvent) -> Unit {

    override fun invoke(event: ListsEvent) {
        when (kind) {
            // Both branches cast host to LiveChatHostViewModel, so any other ChatState throws
            // ClassCastException here.
            0 -> e_2.y((host as LiveChatHostViewModel).actionTrigger)
            else -> {
                val viewModel = host as LiveChatHostViewModel
                // Every event other than ListsActionEvent is ignored on this branch.
                if (event == ListsActionEvent) {
                    viewModel.dispatch(HostCommand.LISTS_ACTION)
                }
            }
        }
    }
}
