/*
 * Returns a value chosen by caseIndex: 0 gives the fragment's factory, 1 calls handleClose on the
 * view model and returns false, and any other index returns the view model.
 */
package evrilin.automation.buttonsettings

import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment

internal class ButtonSettingsProvider(
    private val fragment: ButtonSettingsFragment,
    private val caseIndex: Int,
    ) : () -> Any? {
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> return fragment.factory
            1 -> return { fragment.viewModel.handleClose(); false }()
            else -> return fragment.viewModel
        }
    }
}
