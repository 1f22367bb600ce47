package app.prinenex

import app.cuf.CufDisabledState
import app.cuf.CufLoadingState

// Holds several view model coroutine lambdas; the index selects which body runs.
class PrineNexCoroutineTwo(
    @JvmField val viewModel: EditFieldViewModel,
    @JvmField val index: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (this.index) {
            // Index 0 sets the loading state; every other index sets the disabled state.
            0 -> this.viewModel.cufState.k(CufLoadingState)
            else -> this.viewModel.cufState.k(CufDisabledState)
        }
    }

}
