/*
 * A callable whose result depends on mode. Mode 0 builds a new ScheduledMessageEditViewModel from
 * the fragment's params and the providers held by its view model factory. Mode 1 forwards a back
 * press to the fragment's current view model. Any other mode returns that view model unchanged.
 */
package app.automation.buttons

import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel

class ScheduledMessageEditFactory(
    private val fragment: EditScheduledMessageFragment,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // Builds the view model from the fragment's params and the injected dependencies.
                val factory = fragment.viewModelFactory
                val params = fragment.params
                val dependencies = factory.dependencies
                ScheduledMessageEditViewModel(
                    params,
                    dependencies.activityTrackerProvider.get(),
                    dependencies.wrapperProvider.get(),
                    dependencies.mapperProvider.get(),
                    dependencies.adapterProvider.get(),
                    dependencies.analyticsTrackerProvider.get()
                )
            }
            1 -> {
                // After delegating the back press, this branch yields false whatever onBackPressed
                // does.
                fragment.viewModel.onBackPressed()
                false
            }
            else -> {
                // Every mode other than 0 or 1, negatives included, lands here.
                fragment.viewModel
            }
        }
    }
}
