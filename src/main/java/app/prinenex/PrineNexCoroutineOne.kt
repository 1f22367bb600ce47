/*
 * Suspend lambda for EditFieldViewModel. Index 0 casts its argument to SaveFieldRequest and
 * returns a DelegatingFlow over a SaveFieldBlock built from the view model's dataSource. Any other
 * index casts the argument to Throwable, passes it to handleError and returns Unit. A wrongly
 * typed argument makes the cast throw.
 */
package app.prinenex

import app.prinenex.data.SaveFieldBlock
import app.prinenex.data.SaveFieldRequest
import app.fennoza.DelegatingFlow

// Holds several view model coroutine lambdas; the index selects which body runs.
class PrineNexCoroutineOne(
    @JvmField val viewModel: EditFieldViewModel,
    @JvmField val index: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(param: Any?): Any? {
        when (this.index) {
            0 -> {
                val request = param as SaveFieldRequest
                return DelegatingFlow(SaveFieldBlock(this.viewModel.dataSource, request, null))
            }
            else -> {
                EditFieldViewModel.handleError(this.viewModel, param as Throwable)
                return Unit
            }
        }
    }

}
