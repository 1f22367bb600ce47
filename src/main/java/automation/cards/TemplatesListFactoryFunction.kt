/*
 * Zero-argument factory that dispatches on kind for a TemplatesListFragment: 0 builds a view model
 * from the fragment's params and providers, 1 posts a back-with-result action and returns false,
 * and other kinds return the existing view model.
 */
package automation.cards

import app.channels.events.BackWithResultAction
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment

class TemplatesListFactoryFunction(
    private val fragment: TemplatesListFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val factory = fragment.factory
            val params = fragment.params
            val providers = factory.providers
            // Every provider's get() is called on each invocation, so each call with kind 0 builds
            // a fresh view model.
            TemplatesListViewModel(
                params,
                providers.pageSourceProvider.get(),
                providers.analyticsProvider.get(),
                providers.preferenceStoreProvider.get()
            )
        }
        1 -> {
            val viewModel = fragment.viewModel
            viewModel.actions.post(BackWithResultAction(viewModel.params.resultKey, viewModel.result))
            false
        }
        else -> fragment.viewModel
    }
}
