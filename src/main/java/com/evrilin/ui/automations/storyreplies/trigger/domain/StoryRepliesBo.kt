/*
 * Holds the video URL taken from the story-replies template.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

data class StoryRepliesBo(
    val videoUrl: String,
)
