/*
 * Produces a value chosen by switchingId from a subscriptions fragment: a back navigation that
 * yields false, the fragment's existing view model, or a new SubscriptionsSettingsViewModel.
 */
package app.billing.plan

import app.channels.events.BackAction
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsSettingsParams

class SubscriptionsFactory(
    val p1: SubscriptionsFragment,
    val switchingId: Int,
) : () -> Any? {
    override fun invoke() = when (switchingId) {
        0 -> {
            val f = p1 as SubscriptionsFragment
            f.viewModel.navigator.navigate(BackAction)
            false
        }
        1 -> (p1 as SubscriptionsFragment).viewModel
        else -> {
            val f = p1 as SubscriptionsFragment
            // The new view model takes the fragment's delegated params and fresh values from both
            // providers in factory.state.
            SubscriptionsSettingsViewModel(
                f.paramsDelegate.getValue(f, SubscriptionsFragment.delegatedProperties[0]) as SubscriptionsSettingsParams,
                f.factory.state.first.get(),
                (f.factory.state.second.get()),
            )
        }
    }
}
