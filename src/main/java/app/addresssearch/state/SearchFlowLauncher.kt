/*
 * Turns an incoming value into a flow of results for the confirmation view model, using the branch
 * fixed at construction. Branch 0 treats the value as a place id; any other branch treats it as
 * coordinates. The built block is wrapped in a DelegatingFlow, and all of its emissions go to the
 * collector.
 */
package app.addresssearch.state

import app.coroutines.SuspendBlock
import app.fennoza.DelegatingFlow
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SearchFlowLauncher(
    private val branch: Int,
    private val viewModel: AddressSearchConfirmationViewModel,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (branch) {
            0 -> {
                // A value of the wrong type for the branch makes this cast throw
                // ClassCastException.
                val placeId = value as String
                val block: suspend FlowCollector<Any?>.() -> Unit = {
                    SuspendTaskRunner(0, null, null, viewModel, placeId).run(this)
                }
                collector.emitAll(DelegatingFlow(block))
            }
            else -> {
                val latitudeLongitude = value as LatitudeLongitude
                val block = SuspendBlock(21, viewModel, latitudeLongitude, null) as suspend FlowCollector<Any?>.() -> Unit
                collector.emitAll(DelegatingFlow(block))
            }
        }
    }
}
