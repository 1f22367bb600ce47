/*
 * Stands for one of three no-argument lambdas of AutomationResultsMediatorFragment, chosen by id.
 * Id 0 reads the view model and returns true, id 1 returns the view model, and any other id builds
 * a new AutomationResultsViewModel.
 */
package app.automations.results

import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams

internal class ResultsMediatorLambda(
    private val fragment: AutomationResultsMediatorFragment,
    private val id: Int,
) : Function0<Any> {

    // The id selects which of the fragment's lambdas this instance stands for.
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                fragment.viewModel
                true
            }
            1 -> fragment.viewModel
            else -> {
                val viewModelFactory = fragment.viewModelFactory
                val params: AutomationResultsMediatorParams = fragment.params
                // Both providers are queried on every invocation of this branch. Their results go
                // straight into the constructor together with the fragment's params.
                val repository = viewModelFactory.status.repositoryProvider.get()
                val source = viewModelFactory.status.mediatorErrorSourceProvider.get()

                AutomationResultsViewModel(params, repository, source)
            }
        }
    }

}
