/*
 * Lazily supplies one of three fragment values to a caller, chosen by kind.
 */
package app.ui.screens2

import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment

internal class EditFlowTextBlockProvider(
    private val fragment: EditFlowTextBlockFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.factory
            // Forwards back presses to the view model, then returns false.
            1 -> {
                fragment.viewModel.onBackPressed()
                return false
            }
            else -> return fragment.viewModel
        }
    }
}
