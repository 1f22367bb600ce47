/*
 * Publishes each content item from the list pipeline by overwriting the view model's
 * startersStateFlow.
 */
package automation.channelcard

import app.messaging.ContentBase

class EventConsumerLambda(
    private val viewModel: AutomationListViewModel
) : suspend (ContentBase) -> Unit {
    override suspend operator fun invoke(event: ContentBase) {
        viewModel.startersStateFlow.value = event
    }
}
