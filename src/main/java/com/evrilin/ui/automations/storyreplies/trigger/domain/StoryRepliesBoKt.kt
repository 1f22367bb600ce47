/*
 * Copies the story-replies template's video URL into its domain object unchanged.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import com.evrilin.data.api.dto.automation.TemplatesDto

fun TemplatesDto.StoryReplies.toBo() = StoryRepliesBo(
    videoUrl = videoUrl,
)
