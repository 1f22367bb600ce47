/*
 * A sealed, parcelable spec of which stories a reply trigger covers: every story as a singleton,
 * or one story by id, each tied to its StoryType.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import android.os.Parcelable
import com.evrilin.domain.entity.automation.StoryType
import kotlinx.parcelize.Parcelize

sealed class StoryReplyTriggerSpec(val coveredArea: StoryType) : Parcelable {
    @Parcelize
    object AllStories : StoryReplyTriggerSpec(StoryType.ALL_STORIES)

    @Parcelize
    data class SpecificStory(val id: String) : StoryReplyTriggerSpec(StoryType.SPECIFIC_STORY)
}
