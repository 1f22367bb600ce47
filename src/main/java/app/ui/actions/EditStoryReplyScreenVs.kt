/*
 * Carries the ready-to-render values for the story-reply editing screen, including the thumbnail
 * content that EditStoryReplyScreen hands to StoryReplyStateContent.
 */
package app.ui.actions

import app.messaging.ContentBase
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyScreenVs.Action as SystemChannelIdCreator
import com.evrilin.design.value.TextValue

data class EditStoryReplyScreenVs(
    val storyThumbnail: ContentBase?,
    val condition: ListItemVs,
    val keywords: List<String>,
    val showKeywords: Boolean,
    val action: SystemChannelIdCreator,
    val error: TextValue?,
    val isInitialStep: Boolean,
)
