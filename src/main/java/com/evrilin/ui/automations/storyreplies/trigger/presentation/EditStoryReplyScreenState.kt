/*
 * Holds the editor's input and derives what the view needs from it.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec

data class EditStoryReplyScreenState(
    val triggerSpec: StoryReplyTriggerSpec,
    val condition: StoryReplyConditionBo,
    internal val keywords: List<String>,

    val actionProgress: Boolean,

    val error: EditStoryReplyErrorBo
) {

    /**
     * Action is enabled if it is not in progress and either ANY is selected or a keyword exists;
     * for example EQUALS with no keywords stays disabled.
     */
    val actionEnabled: Boolean = !actionProgress && (condition == StoryReplyConditionBo.ANY || keywords.isNotEmpty())

    val hasKeywords: Boolean = condition != StoryReplyConditionBo.ANY

    /**
     * Keywords stay stored while ANY is selected; this getter only hides them.
     */
    val conditionKeywords: List<String>
        get() = when (condition) {
            StoryReplyConditionBo.ANY -> emptyList()
            else -> keywords
        }
}
