/*
 * Holds the story data the thumbnail needs, kept apart from the domain type.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

data class IgStoryVs(
    val mediaUrl: String,
    val timestamp: Long
)
