package com.evrilin.ui.automations.storyreplies.trigger.presentation

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.IgStoryError

/**
 * The sample state the screen's IDE preview shows: an expired story, three keywords and an error text
 * (the same sample EditStoryReplyScreenSample builds).
 */
internal val PreviewEditStoryReplyScreenVs = EditStoryReplyScreenVs(
    storyThumbnail = ContentBo.Error(IgStoryError.Expired),
    condition = ListItemVs(title = "Condition".toTextValueChars(), rightState = null),
    keywords = listOf("kw1", "kw2", "kw3"),
    showKeywords = true,
    action = EditStoryReplyScreenVs.Action("Action".toTextValueChars(), true, false),
    error = "Some error".toTextValueChars(),
)
