/*
 * Supplies values the results fragment requests through one callback type, chosen by id: a tracked
 * back click returning true, the view model, app prefs, or a newly built view model. The result is
 * typed Any, so each caller must cast it.
 */
package app.automation.results

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment
import com.mobile.analytics.generated.AutomationResult
import com.mobile.analytics.generated.NamespaceParam

// Serves several fragment callbacks; [id] selects which one.
class ResultsFragmentGetter(
    private val fragment: AutomationResultsFragment,
    private val id: Int,
) : () -> Any {

    override fun invoke(): Any = when (id) {
        0 -> {
            val viewModel = fragment.viewModel
            val params = viewModel.params
            viewModel.analytics.track(
                AutomationResult.Back.ClickedEvent(params.pageId.toAccountIdParam(), NamespaceParam(params.namespace))
            )
            true
        }
        1 -> fragment.viewModel
        2 -> fragment.appPrefs
        3 -> fragment.viewModel
        else -> {
            val viewModelFactory = fragment.viewModelFactory
            val params = fragment.params
            val providers = viewModelFactory.providers
            // Ids other than 0 to 3 build a fresh view model on every call from the fragment's
            // params and one value taken from each provider.
            AutomationResultsViewModel(
                params,
                providers.metricsDataSourceProvider.get(),
                providers.appPrefsProvider.get(),
                providers.analyticsProvider.get(),
                providers.phoneStatusSourceProvider.get(),
            )
        }
    }
}
