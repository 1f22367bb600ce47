/*
 * Runs one of five actions for the address confirmation screen, picked by the integer given at
 * construction: building the view model, returning it, or handling a click. Each click branch
 * reads the fragment's view model and dispatches a command through its commands channel. The send
 * and back branches also track an analytics event keyed by the page id.
 */
package app.addresssearch.state

import app.channels.events.BackWithResultAction
import app.channels.events.NavigationAction
import app.discard.DiscardChangesDialogs
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.textResource
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.mobile.analytics.generated.Dialog

class ConfirmationClickHandler(
    private val fragment: AddressSearchConfirmationFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Builds a new view model from the fragment's navigation params and from the
            // repository and analytics obtained through the factory's providers.
            0 -> {
                val factory = fragment.viewModelFactory
                val params = fragment.args.params
                val providers = factory.providers
                val repository = providers.repositoryProvider.get()
                val analytics = providers.analyticsProvider.get()
                AddressSearchConfirmationViewModel(params, repository, analytics)
            }
            1 -> fragment.viewModel
            2 -> {
                val viewModel = fragment.viewModel
                // Click branches return Unit so that every branch has the same Any return type.
                val dialog = DiscardChangesDialogs.createDiscardChangesDialog(
                    titleText = textResource(R.string.send_address_discard_changes_confirmation_title),
                    declineText = textResource(R.string.send_address_discard_changes_confirmation_decline)
                )
                viewModel.commands.dispatch(dialog)
                Unit
            }
            3 -> {
                val viewModel = fragment.viewModel
                val state = viewModel.state.value
                // Send proceeds only once the state is a LocationState; in any other state nothing
                // is tracked or dispatched.
                if (state is LocationState) {
                    val pageId = viewModel.params.pageId
                    viewModel.analytics.track(Dialog.Map.Send.ClickedEvent(toAccountIdParam(pageId)))
                    // Carries the chosen place back under the "address_confirmation" key, copying
                    // coordinates, name and address from the current state.
                    val result = BackWithResultAction(
                        "address_confirmation",
                        RecentLocationBo(state.latitudeLongitude, state.name, state.address)
                    )
                    viewModel.commands.dispatch(result)
                }
                Unit
            }
            else -> {
                // Any type other than 0 to 3 counts as the back click: it tracks the event first
                // and then dispatches navigation.
                val viewModel = fragment.viewModel
                val pageId = viewModel.params.pageId
                viewModel.analytics.track(Dialog.Map.Back.ClickedEvent(toAccountIdParam(pageId)))
                viewModel.commands.dispatch(NavigationAction)
                Unit
            }
        }
    }
}
