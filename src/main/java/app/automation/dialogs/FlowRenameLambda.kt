/*
 * Wraps one of three actions on the rename fragment as a no-argument function chosen by index:
 * build the rename view model from the factory's providers, submit that view model, or return it.
 */
package app.automation.dialogs

import com.evrilin.ui.automations.flowrename.FlowRenameFragment

class FlowRenameLambda(
    val that: FlowRenameFragment,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val factory = that.viewModelFactory
                val params = that.params
                val delegateFactory = factory.delegateFactory
                val repository = delegateFactory.repositoryProvider.get()
                val analytics = delegateFactory.analyticsProvider.get()
                FlowRenameViewModel(params, repository, analytics)

            }

            1 -> {
                // Submitting yields false as this action's result; any index other than 0 or 1
                // returns the fragment's current view model.
                that.viewModel.submit()
                false
            }

            else -> {
                that.viewModel
            }
        }
    }
}
