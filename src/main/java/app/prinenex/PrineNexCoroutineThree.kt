/*
 * Suspend lambda for EditFieldViewModel. Index 0 runs save. Any other index empties the input text
 * and sends a BackWithResultAction keyed edit_system_field that carries the current value
 * rewritten to an empty string.
 */
package app.prinenex

import app.channels.events.BackWithResultAction
import com.evrilin.ui.profile.base.domain.bo.withValue

// Holds several view model coroutine lambdas; the index selects which body runs.
class PrineNexCoroutineThree(
    @JvmField val viewModel: EditFieldViewModel,
    @JvmField val index: Int,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(param: Unit) {
        when (this.index) {
            0 -> this.viewModel.save()
            else -> {
                this.viewModel.inputText = ""
                val clearedValue = withValue(this.viewModel.value, "")
                this.viewModel.actionSink.send(BackWithResultAction("edit_system_field", clearedValue))
            }
        }
    }

}
