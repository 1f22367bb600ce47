/*
 * Supplies the automation list view model for AutomationListFragment2 as a no-argument function
 * whose result depends on selector.
 */
package app.automations.userinput

import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2
import com.evrilin.ui.automations.list2.base.presentation.AutomationListParams

/**
 * Selector 0 yields a newly built view model; any other value returns the fragment's existing
 * viewModel property.
 */
public class AutomationListFragmentInit(public val fragment: AutomationListFragment2, public val selector: Int) : Function0<Any?> {

  override fun invoke(): Any? {
    if (selector == 0) {
      // Builds the view model from the fragment arguments and the factory's providers
      val factory = fragment.viewModelFactory
      // Params come from the fragment's first delegated property, and the cast fails unless it
      // holds AutomationListParams.
      val params = fragment.paramsDelegate.getValue(fragment, AutomationListFragment2.delegatedProperties[0]) as AutomationListParams
      val providers = factory.providers
      // Each dependency is fetched with get() at construction time, in the constructor's parameter
      // order.
      return AutomationListViewModel(params, providers.analytics.get(), providers.scheduledMapper.get(),
          providers.messageMapper.get(), providers.featureListAndModules.get(), providers.shareChannels.get(),
          providers.toggles.get())
    }
    return fragment.viewModel
  }
}
