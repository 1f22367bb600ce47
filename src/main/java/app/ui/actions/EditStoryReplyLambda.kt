/*
 * Only selector 0 builds a new view model. Selector 1 and all other selectors read the fragment's
 * existing view model instead.
 */
package app.ui.actions

import app.automation.storyreply.StoryReplyApi
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import app.automation.state.StateFactory
import providers.Provider
import tracking.AnalyticsTracker

/**
 * Callbacks of [EditStoryReplyFragment], chosen by [selector]: view model creation,
 * back press handling and view model lookup.
 */
class EditStoryReplyLambda(val fragment: EditStoryReplyFragment, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (selector == 0) {
            val factory = fragment.factory
            val params = fragment.args.params
            val dependencies = factory.dependencies
            // Each dependency is cast to its provider kind and then to its product type. The two
            // APIs come from separate providers, and a provider of any other kind throws here.
            val api = (dependencies.apiProvider as StateFactory<*>).get() as StoryReplyApi
            val secondaryApi = (dependencies.secondaryApiProvider as StateFactory<*>).get() as StoryReplyApi
            val analytics = (dependencies.analyticsProvider as Provider<*>).get() as AnalyticsTracker
            return EditStoryReplyViewModel(params, api, secondaryApi, analytics)
        } else if (selector != 1) {
            return fragment.viewModel
        } else {
            fragment.viewModel.onBackPressed()
            // The result is always false, whatever onBackPressed did.
            return false
        }
    }
}
