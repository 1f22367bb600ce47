/*
 * Applies freshly loaded subscription state to the home view model. It logs a data-loaded
 * analytics event and publishes the automation and channel flags. It stores the whole state and
 * may request an automations refresh. Finally it replaces the list items with the not-created
 * automations.
 */
package app.ui.screens

import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.Home
import com.mobile.analytics.generated.IsExperimentEnabledParam
import homestate.SubscriptionState

class DataLoadedHandler(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(data: SubscriptionState) {
        val pageId = viewModel.pageId
        viewModel.analytics.track(
            Home.DataLoadedEvent(
                pageId.toAccountIdParam(),
                IsExperimentEnabledParam(false),
            ),
        )
        viewModel.automationsSource.state.post(data.info.hasAutomations)
        val info = data.info
        viewModel.channelsSource.state.post(info.hasChannels)
        viewModel.featureConfig.value = data

        // The refresh is posted only when the new home and automations are both allowed.
        if (viewModel.isNewHomeEnabled && viewModel.isAutomationAllowed) {
            viewModel.automationsRefresh.post(pageId)
        }

        val notCreatedAutomations = info.notCreatedAutomations
        viewModel.items = notCreatedAutomations
    }
}
