/*
 * Forwards each emitted SpecificStory to the view model's storySelection. It pairs the story id
 * with the page id from the view model's params, so a flow collected with this object posts one
 * StoryReplyParams per story.
 */
package app.ui.actions

import app.automation.storyreply.StoryReplyParams
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import kotlinx.coroutines.flow.FlowCollector

class SpecificStoryCollector(private val viewModel: EditStoryReplyViewModel) :
    FlowCollector<StoryReplyTriggerSpec.SpecificStory> {

    override suspend fun emit(value: StoryReplyTriggerSpec.SpecificStory) {
        viewModel.storySelection.post(
            StoryReplyParams(
                pageId = viewModel.params.pageId,
                storyId = value.id,
            ),
        )
    }
}
