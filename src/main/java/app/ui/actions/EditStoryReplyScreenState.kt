/*
 * Holds the editing state of a story-reply trigger and derives the screen's display flags from it.
 * The keyword list is private, so reads go through getKeywords.
 */
package app.ui.actions

import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec

data class EditStoryReplyScreenState(
    val triggerSpec: StoryReplyTriggerSpec,
    val condition: StoryReplyConditionBo,
    private val keywords: List<String>,
    val actionProgress: Boolean,
    val error: EditStoryReplyErrorBo,
) {
    /**
     * Computed once when the object is built. copy() creates a new instance, so these values stay
     * in step with condition.
     */
    val isSpecificCondition: Boolean = condition != StoryReplyConditionBo.ANY

    /**
     * Hidden during actionProgress. For ANY it shows even with no keywords. For a specific
     * condition with an empty list it gives false.
     */
    val showKeywords: Boolean =
        !actionProgress && (condition == StoryReplyConditionBo.ANY || keywords.isNotEmpty())

    // Keywords only apply to a specific condition; ANY matches every reply.
    fun getKeywords(): List<String> {
        return when (condition) {
            StoryReplyConditionBo.ANY -> listOf()
            else -> keywords
        }
    }
}
