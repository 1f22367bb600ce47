/*
 * Handles contacts-flow values according to kind. Kind 0 merges a loaded page into contactsState,
 * saves its limiter and republishes the items; any other kind sets refreshPending when the value
 * is Loading.
 */
package app.automations2

import app.messaging.AcceptInviteEvent
import app.messaging.Loading
import automation.metrics.AutomationTaltaRoBo
import kotlinx.coroutines.flow.update

class ContactsRefreshCollector(
    private val kind: Int,
    private val viewModel: TaltaRoViewModel,
) : suspend (Any) -> Unit {
    override suspend fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects an AutomationTaltaRoBo; any other value fails the cast.
                val bo = value as AutomationTaltaRoBo
                val items = viewModel.contactsState.value
                // toSet keeps each first occurrence in order, so [b, c] + [a, b] gives [b, c, a]:
                // new contacts come first, and equal ones already held are dropped.
                val merged = (bo.contacts + items).toSet().toList()
                viewModel.contactsState.value = merged
                viewModel.pageState.value = bo.limiter

                viewModel.builderState.update { state ->
                    state.withItems(
                        items = AcceptInviteEvent(viewModel.mapper.map(viewModel.contactsState.value)),
                    )
                }
            }
            else -> {
                viewModel.refreshPending = value is Loading
            }
        }
    }
}
