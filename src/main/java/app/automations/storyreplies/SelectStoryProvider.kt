/*
 * Supplies an object on demand, chosen by i. With 0 it builds a new SelectStoryViewModel from the
 * fragment's params and two dependencies taken from the router held in the fragment's
 * viewModelFactory. Any other value returns the fragment's existing viewModel instead, so only the
 * 0 path creates an instance.
 */
package app.automations.storyreplies

import app.analytics.AnalyticsTracker
import app.di.InstanceProvider
import app.automation.state.StateFactory
import app.stories.data.PrefetchingPagedList
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams

class SelectStoryProvider(
    val selectStoryFragment: SelectStoryFragment,
    val i: Int
) : () -> Any {

    override fun invoke(): Any {
        when (i) {
            0 -> {
                val selectStoryRouter: SelectStoryRouter = selectStoryFragment.viewModelFactory
                val selectStoryParams: SelectStoryParams = selectStoryFragment.params
                val dependencies = selectStoryRouter.dependencies
                // Both casts assume the router's dependencies hold a StateFactory and an
                // InstanceProvider that yield exactly these types; anything else throws
                // ClassCastException before the view model is built.
                val prefetchingPagedList = (dependencies.kind as StateFactory).get() as PrefetchingPagedList
                val analyticsTracker = (dependencies.secondary as InstanceProvider).get() as AnalyticsTracker
                return SelectStoryViewModel(selectStoryParams, prefetchingPagedList, analyticsTracker)
            }
            else -> return selectStoryFragment.viewModel
        }
    }
}
