/*
 * Rebuilds the builder's items when invoked. With enabled set, they become the mapped
 * contactsState wrapped in AcceptInviteEvent; otherwise they go back to Loading.
 */
package app.automations2

import app.messaging.AcceptInviteEvent
import app.messaging.Loading
import kotlinx.coroutines.flow.update

class ContactsEnabledUpdater(
    private val viewModel: TaltaRoViewModel,
    private val enabled: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.builderState.update { state ->
            state.withItems(
                items = if (enabled) {
                    AcceptInviteEvent(viewModel.mapper.map(viewModel.contactsState.value))
                } else {
                    Loading
                },
            )
        }
    }
}
