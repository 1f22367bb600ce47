/*
 * Describes what the story-reply trigger editor renders: the thumbnail, the condition row,
 * keywords and their visibility, the action button, the error text and the initial-step flag.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ContentBo

data class EditStoryReplyScreenVs(
    val storyThumbnail: ContentBo<IgStoryVs>?,

    val condition: ListItemVs,
    val keywords: List<String>,
    val showKeywords: Boolean,

    val action: Action,

    val error: TextValue? = null,
    val isInitialStep: Boolean = true
) {
    data class Action(
        val title: TextValue,
        val enabled: Boolean,
        val progress: Boolean
    )
}
