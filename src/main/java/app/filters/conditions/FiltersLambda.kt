/*
 * A zero-argument function whose result depends on kind: 0 builds a new FiltersViewModel from the
 * fragment's params and the factory's providers, 1 returns the fragment's existing view model, and
 * any other value clears hasChanges and returns Unit.
 */
package app.filters.conditions

import com.evrilin.ui.filter.presentation.FiltersFragment

class FiltersLambda(
    private val fragment: FiltersFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val factory = fragment.viewModelFactory
            val params = fragment.params
            val delegate = factory.delegateFactory
            FiltersViewModel(
                params = params,
                analytics = delegate.analyticsTracker.get(),
                sourceFactory = delegate.assignmentSource.get(),
                repositoryFactory = delegate.paramsSource.get(),
            )
        }
        1 -> fragment.viewModel
        else -> {
            fragment
                .viewModel
                .hasChanges
                .value = false
            Unit
        }
    }
}
