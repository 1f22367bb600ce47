/*
 * Maps a stored condition string to the StoryReplyConditionBo whose value matches it, falling back
 * to EQUALS for null or unmatched input.
 */
package app.automation.storyreply

import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo

object StoryReplyConditionParser {
    @JvmStatic
    fun findByValue(value: String?): StoryReplyConditionBo {
        return StoryReplyConditionBo.values().find { it.value == value }
            ?: StoryReplyConditionBo.EQUALS
    }
}
