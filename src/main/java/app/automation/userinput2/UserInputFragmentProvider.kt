package app.automation.userinput2

import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment

// Shared body of the fragment's view model factory, back press and view model lambdas, picked by index.
internal class UserInputFragmentProvider(
    private val fragment: EditFlowUserInputFragment,
    private val index: Int
) : () -> Any {
    /**
     * Any index other than 0 or 1 returns the view model, negative ones included.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.factory
        1 -> {
            fragment.viewModel.handleBackPress()
            false
        }
        else -> fragment.viewModel
    }
}
